/*
 * Abstract log destination taking plain or format-and-arguments messages at four severities, DEBUG
 * through ERROR; each subclass chooses the output.
 */
package app.quiz;

import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public abstract class LogSink {
    public static enum LogLevel {
        DEBUG,
        INFO,
        WARNING,
        ERROR;

        private LogLevel() {
        }
    }


    public abstract void log(LogLevel loglevel, String message);

    public abstract void logFormatted(LogLevel loglevel, String format, Object... args);
}

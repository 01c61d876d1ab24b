package app.quiz;

/**
 * Outcome of a call: a code, an optional description and an optional cause.
 */
public final class Status {
    /**
     * The status codes, each with its number on the wire.
     */
    public enum Code {
        OK(0),
        CANCELLED(1),
        UNKNOWN(2),
        INVALID_ARGUMENT(3),
        DEADLINE_EXCEEDED(4),
        NOT_FOUND(5),
        ALREADY_EXISTS(6),
        PERMISSION_DENIED(7),
        RESOURCE_EXHAUSTED(8),
        FAILED_PRECONDITION(9),
        ABORTED(10),
        OUT_OF_RANGE(11),
        UNIMPLEMENTED(12),
        INTERNAL(13),
        UNAVAILABLE(14),
        DATA_LOSS(15),
        UNAUTHENTICATED(16);

        public final int value;

        Code(int value) {
            this.value = value;
        }
    }

    public static final Status CANCELLED = new Status(Code.CANCELLED, null, null);
    public static final Status DEADLINE_EXCEEDED = new Status(Code.DEADLINE_EXCEEDED, null, null);

    /**
     * Metadata key of the status code.
     */
    public static final ArgParser.ArgSpec<Status> CODE_KEY =
            ArgParser.ArgSpec.create("grpc-status", false, new ArgParser.ArgHandler<Status>() {
            });

    /**
     * Metadata key of the status description.
     */
    public static final ArgParser.ArgSpec<String> MESSAGE_KEY =
            ArgParser.ArgSpec.create("grpc-message", false, new ArgParser.ArgHandler<String>() {
            });

    public final Code code;
    public final String description;
    public final Throwable cause;

    private Status(Code code, String description, Throwable cause) {
        this.code = code;
        this.description = description;
        this.cause = cause;
    }

    /**
     * The status for a code number; a number that names no code gives UNKNOWN.
     */
    public static Status fromCodeValue(int value) {
        for (Code code : Code.values()) {
            if (code.value == value) {
                return new Status(code, null, null);
            }
        }
        return new Status(Code.UNKNOWN, "Unknown code " + value, null);
    }

    /**
     * No throwable here carries a status of its own, so any failure is UNKNOWN with it as cause.
     */
    public static Status fromThrowable(Throwable t) {
        return new Status(Code.UNKNOWN, null, t);
    }

    public Status withDescription(String description) {
        return new Status(code, description, cause);
    }

    public Status withCause(Throwable cause) {
        return new Status(code, description, cause);
    }
}

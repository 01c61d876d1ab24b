package app.quiz;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** Identifies a cached item: equal keys write the same bytes into a cache-key digest. */
public interface Key {
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDigest(MessageDigest messageDigest);
}

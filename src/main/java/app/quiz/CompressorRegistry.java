/*
 * Builds an immutable registry of decompressors keyed by encoding name, where each new instance
 * copies an existing registry and then adds or replaces one entry. The static block chains two
 * such steps from an empty registry, so DEFAULT holds gzip, advertised, followed by identity, not
 * advertised. Next to the map, each instance precomputes the comma-joined US-ASCII bytes of its
 * advertised encoding names.
 */
package app.quiz;

import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public final class CompressorRegistry {
  public static final Joiner joiner = Joiner.on(',');

  public static final CompressorRegistry DEFAULT;

  public final Map<String, DecompressorEntry> entries;
  public final byte[] advertisedBytes;

  static {
    CompressorRegistry newRegistry = new CompressorRegistry();
    newRegistry = new CompressorRegistry(new Decompressors.Gzip(), true /* advertised */,
        newRegistry);

    DEFAULT = new CompressorRegistry(Decompressors.Identity.INSTANCE, false, newRegistry);
  }

  public CompressorRegistry(
      Decompressor d,
      boolean advertised,
      CompressorRegistry existing) {
    String encoding = d.getEncodingName();
    // Names are joined with commas below, so a name containing a comma would read as two names in
    // the advertised bytes.
    Preconditions.checkArgument(!encoding.contains(","),
        "Comma is currently not allowed in message encoding");
    // The capacity is the old size, plus one only when the encoding is new; for example, one gzip
    // entry plus identity gives 2, while re-adding gzip keeps 1.
    int newSize = existing.entries.size();
    if (!existing.entries.containsKey(d.getEncodingName())) {
      newSize++;
    }
    Map<String, DecompressorEntry> newEntries = new LinkedHashMap<>(newSize);
    for (DecompressorEntry entry : existing.entries.values()) {
      String key = entry.decompressor.getEncodingName();
      // Skipping the old entry with the same name lets the put below replace it and moves it to
      // the end of insertion order.
      if (!key.equals(encoding)) {
        newEntries.put(key,
            new DecompressorEntry(entry.decompressor, entry.advertised));
      }
    }
    newEntries.put(encoding, new DecompressorEntry(d, advertised));
    entries = Collections.unmodifiableMap(newEntries);

    // A HashSet keeps no order, so with several advertised names the joined order need not match
    // the map's insertion order.
    Set<String> advertisedEncodings = new HashSet<>(entries.size());
    for (Map.Entry<String, DecompressorEntry> entry : entries.entrySet()) {
      if (entry.getValue().advertised) {
        advertisedEncodings.add(entry.getKey());
      }
    }
    advertisedBytes =
        joiner.join(Collections.unmodifiableSet(advertisedEncodings)).getBytes(Charset.forName("US-ASCII"));
  }

  /**
   * Empty seed registry that serves as the starting point for the chaining constructor.
   */
  public CompressorRegistry() {
    this.entries = new LinkedHashMap<>(0);
    this.advertisedBytes = new byte[0];
  }

  public static final class DecompressorEntry {
    public final Decompressor decompressor;
    public final boolean advertised;

    public DecompressorEntry(Decompressor decompressor, boolean advertised) {
      // A null decompressor throws NullPointerException with the message "decompressor".
      this.decompressor = Preconditions.checkNotNull(decompressor, "decompressor");
      this.advertised = advertised;
    }
  }
}

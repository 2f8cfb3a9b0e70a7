package com.here.platform.cli.commands.catalog.layer;

import com.here.platform.data.client.model.DigestAlgorithm;

import java.util.HashMap;
import java.util.Map;

/** Auxiliary class to map digest algorithm name and object. */
public class DigestMap {

  /** Private constructor; the class only offers static members. */
  private DigestMap() {}

  /**
   * Lookups upper-case their input, so a key can only ever be found if it equals its own
   * upper-case form.
   */
  private static final Map<String, DigestAlgorithm> digestAlghoritms = new HashMap<>();

  static {
    digestAlghoritms.put(DigestValues.MD5.toString(), DigestAlgorithm.MD5());
    digestAlghoritms.put(DigestValues.SHA1.toString(), DigestAlgorithm.SHA1());
    digestAlghoritms.put(DigestValues.SHA256.toString(), DigestAlgorithm.SHA256());
  }

  /**
   * Get the object related to the digest algorithm passed.
   *
   * @param digest Digest algorithm
   * @return The Digest Algorithm object, if exists.
   * @throws RuntimeException If the digest algorithm does not exists.
   */
  public static DigestAlgorithm getDigestAlgorithm(String digest) {
    // Matching ignores case, so "md5" and "MD5" resolve alike; a null argument fails here with
    // NullPointerException.
    if (!digestAlghoritms.containsKey(digest.toUpperCase())) {
      throw new RuntimeException(
          "Invalid digest algorithm. Possible values are: "
              + formatValues()
              + System.lineSeparator()
              + "Passed value was: "
              + digest);
    }
    return digestAlghoritms.get(digest.toUpperCase());
  }

  /**
   * Returns a pretty formatted string containing all the possible digest algorithm values.
   *
   * @return String containing all the possible digest algorithm.
   */
  public static String formatValues() {
    StringBuilder values = new StringBuilder();
    // Lists the same three constants as the map, lower-cased, joined by "|" inside angle brackets;
    // keep both in step when adding an algorithm.
    values
        .append("<")
        .append(DigestValues.MD5.toString().toLowerCase())
        .append("|")
        .append(DigestValues.SHA1.toString().toLowerCase())
        .append("|")
        .append(DigestValues.SHA256.toString().toLowerCase())
        .append(">");
    return values.toString();
  }
}

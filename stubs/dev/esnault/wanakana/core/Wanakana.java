// Stand-in for the Wanakana library (dev.esnault.wanakana, not served here): only toHiragana, for
// the kana the app passes (kuromoji's readings are katakana).
package dev.esnault.wanakana.core;

public final class Wanakana {
    /** Katakana letters become the matching hiragana; every other character stays. */
    public static String toHiragana(String input) {
        StringBuilder out = new StringBuilder(input.length());
        for (char c : input.toCharArray()) {
            // ァ (U+30A1) .. ヶ (U+30F6) sit 0x60 above ぁ (U+3041) .. ゖ (U+3096)
            out.append(c >= '\u30A1' && c <= '\u30F6' ? (char) (c - 0x60) : c);
        }
        return out.toString();
    }
}

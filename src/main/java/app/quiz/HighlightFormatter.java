/*
 * Builds a HashMap from 124 integer keys to marker strings, mostly numbered brackets in half- and
 * full-width forms, and walks its entries. Each marker is replaced everywhere in the text by
 * itself wrapped in a red font tag. A final pass rewrites the break tag. A null text throws, and
 * an empty text comes back empty.
 */
package app.quiz;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class HighlightFormatter {
    // Wraps every known question marker in red font tags and normalises "</br>" to "<br>".
    @NotNull
    public final String highlightText(@NotNull String originText) {
        Intrinsics.checkNotNullParameter(originText, "originText");
        Map mapOf = new HashMap();
        // Each call passes four key and marker pairs. Markers that differ only in spacing or
        // character width are separate entries, because matching is by exact string.
        ViewUtils.putFour(1,mapOf,"( 1 )",2,"( 2 )",3, "( 3 )",4,"( 4 )");
        ViewUtils.putFour(5,mapOf, "( 5 )",6,"(　3 - a　)",7,"(　3 - b　)",8, "(　1 - a　)");
        ViewUtils.putFour(9,mapOf, "(　1 - b　)",10,"(　2　)",11,"(　3　)",12, "(　4　)");
        ViewUtils.putFour(13,mapOf, "(　5　)",14,"(　1　)",15,"（　1　）",16, "（　2　）");
        ViewUtils.putFour(17,mapOf, "（　3　）",18,"（　4　）",19,"（　5　）",20, "[1]");
        ViewUtils.putFour(21,mapOf, "[2]",22,"[3]",23,"[4]",24, "[5]");
        ViewUtils.putFour(25,mapOf, "［　1　］",26,"［　2　］",27,"［　3　］",28, "［　4　］");
        ViewUtils.putFour(29,mapOf, "［　5　］",30,"（　1 　）",31,"（　１　）",32, "（　２　）");
        ViewUtils.putFour(33,mapOf, "（　３　）",34,"（　４　）",35,"（　 ５　）",36, "（注１）");
        ViewUtils.putFour(37,mapOf, "（注２）",38,"（注３）",39,"（注４）",40, "（　　１　　）");
        ViewUtils.putFour(41,mapOf, "（　　２　　）",42,"（　　３　　）",43,"（　　４　　）",44, "（　　５　　）");
        ViewUtils.putFour(45,mapOf, "[　1　]",46,"[　2　]",47,"[　3　]",48, "[　4　]");
        ViewUtils.putFour(49,mapOf, "[　5　]",50,"［　１　］",51,"［　２　］",52, "［　３　］");
        ViewUtils.putFour(53,mapOf, "［　４　］",54,"［　５　］",55,"(１－ａ)",56, "(１－ｂ)");
        ViewUtils.putFour(57,mapOf, "(　２　)",58,"(　３　)",59,"(　４　)",60, "(　５　)");
        ViewUtils.putFour(61,mapOf, "（　2-a　）",62,"（　2-b　）",63,"（　　1　　）",64, "（　　2　　）");
        ViewUtils.putFour(65,mapOf, "（　　3　　）",66,"（　　4　　）",67,"（　　5　　）",68, "(1)");
        ViewUtils.putFour(69,mapOf, "(2)",70,"(3)",71,"(4)",72, "(5)");
        ViewUtils.putFour(73,mapOf, "（　4a 　）",74,"（　4b　）",75,"( ５a )",76, "( 5b )");
        ViewUtils.putFour(77,mapOf, "「1a」",78,"「1b」",79,"「2」",80, "「3」");
        ViewUtils.putFour(81,mapOf, "「4」",82,"「5」",83,"（注）",84, "（　５　）");
        ViewUtils.putFour(85,mapOf, "（　　3　 　）",86,"（　 　5　　）",87,"（　 　4　　）",88, "「１」");
        ViewUtils.putFour(89,mapOf, "「２」",90,"「３」",91,"「４」",92, "「５」");
        ViewUtils.putFour(93,mapOf, "（※1）",94,"（※2）",95,"（※3）",96, "（※4）");
        ViewUtils.putFour(97,mapOf, "（※5）",98,"（注5）",99,"（注6）",100, "（注7）");
        ViewUtils.putFour(101,mapOf, "（注1）",102,"（注2）",103,"（注3）",104, "（注4）");
        ViewUtils.putFour(105,mapOf, "（　４１　）",106,"（　４２　）",107,"（　４３　）",108, "（　４４　）");
        ViewUtils.putFour(109,mapOf, "（　４５　）",110,"（　４２-ａ　）",111,"（　４２-ｂ　）",112, "（　４３－ａ　）");
        ViewUtils.putFour(113,mapOf, "（　４３－ｂ　）",114,"（　４４－ａ　）",115,"（　４４－ｂ　）",116, "（　４５－ａ　）");
        ViewUtils.putFour(117,mapOf, "（　４５ーｂ　）",118,"（※6）",119,"（※7）",120, "（注５）");
        mapOf.put(121, "（注６）");
        mapOf.put(122, "（注７）");
        mapOf.put(123, "（注8）");
        mapOf.put(124, "（　2-c　）");

        // Entries are applied one after another to the text as changed by earlier entries, in
        // HashMap order rather than key order. For example, "Q (1)" becomes "Q <font
        // color='red'>(1)</font>".
        for (Object o : mapOf.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            String value = (String) entry.getValue();
            String replaceWith = ViewUtils.concat("<font color='red'>", value,"</font>");

            // Passing false makes matching case-sensitive, and every occurrence is replaced, not
            // just the first.
            originText = StringsKt.replace(originText, value, replaceWith, false);
        }
        String value = "</br>";
        String replaceParence = "<br>";

        // The break fix runs last, on the already highlighted text.
        originText = StringsKt.replace(originText, value, replaceParence, false);

        return originText;
    }
}

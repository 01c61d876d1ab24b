/*
 * Reads the finished-topic list from a UTF-8 file under AppConfig.dbPath, and offers two checks:
 * membership in a fixed set of topic-kind IDs and a six-sided die roll.
 */
package app.quiz;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import org.jetbrains.annotations.NotNull;

public final class TopicUtilsKt {
    @NotNull
    public static final ArrayList<String> loadCompleteTopics() {
        File topicKindFile = new File(AppConfig.dbPath, AppConfig.historyFileName);
        ArrayList<String> topicKindArray = new ArrayList<>();
        // A missing file yields an empty list; an opening failure is logged and also returns
        // empty, while any other read error is rethrown unchecked.
        if (topicKindFile.exists()) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(topicKindFile), StandardCharsets.UTF_8), 8192)) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // split on the literal "-", keeping empty parts
                    for (String part : line.split("-", -1)) {
                        topicKindArray.add(part);
                    }
                }
            } catch (FileNotFoundException e) {
                Log.e(AppConfig.TAG, "[completetopic.txt] not found", e);
                return topicKindArray;
            } catch (IOException e) {
                throw new RuntimeException(e);
            }

            // Only the first empty string is removed: the line "12-15-" splits to 12, 15 and an
            // empty part, leaving 12 and 15.
            topicKindArray.remove("");
        }
        return topicKindArray;
    }


    public static final boolean isSpecialTopicKind(@NotNull String topicKindID) {
        // Exact string match: "17" is special, " 17" or "017" is not.
        return Arrays.asList(new String[]{"17", "27", "37", "47", "57"}).contains(topicKindID);
    }

    public static final boolean rollAtLeast(int target) {
        int roll = (new Random()).nextInt(6);
        // roll is 0 to 5, so the face is 1 to 6: target 5 is true on 2 of 6 faces, target 1 or
        // less always, above 6 never.
        return roll + 1 >= target;
    }



}

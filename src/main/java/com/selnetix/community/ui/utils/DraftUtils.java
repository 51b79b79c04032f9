/*
 * Stores three kinds of publish-screen drafts as Java-serialized objects, one file per kind in the
 * app's internal files folder. Each loader reads its file and returns a new empty draft when the
 * file is missing, unreadable or holds another type, so callers never get null. Saves overwrite
 * the whole file, and clearDrafts removes all three files.
 */
package com.selnetix.community.ui.utils;

import android.content.Context;

import com.selnetix.community.model.ActivityDraft;
import com.selnetix.community.model.PlaceDraft;
import com.selnetix.community.model.TweetDraft;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Drafts of the publish screens, kept as serialized files in the app's files folder.
 */
public class DraftUtils {

    /**
     * File names under getFilesDir(); renaming one leaves drafts saved under the old name unread.
     */
    private static final String ACTIVITY_DRAFT = "draft_activity";
    private static final String PLACE_DRAFT = "draft_place";
    private static final String TWEET_DRAFT = "draft_tweet";

    private DraftUtils() {
    }

    public static ActivityDraft loadDraft(Context context) {
        Object draft = read(context, ACTIVITY_DRAFT);
        // instanceof is also false for null, so both a failed read and a file holding some other
        // class give a new empty draft.
        return draft instanceof ActivityDraft ? (ActivityDraft) draft : new ActivityDraft();
    }

    public static void saveDraft(Context context, ActivityDraft draft) {
        // A failed write is only logged, so the caller cannot tell whether the draft was kept.
        write(context, ACTIVITY_DRAFT, draft);
    }

    /**
     * The second-hand / mini part-time draft.
     */
    public static PlaceDraft load(Context context) {
        Object draft = read(context, PLACE_DRAFT);
        return draft instanceof PlaceDraft ? (PlaceDraft) draft : new PlaceDraft();
    }

    public static void save(Context context, PlaceDraft draft) {
        write(context, PLACE_DRAFT, draft);
    }

    public static TweetDraft loadTweetDraft(Context context) {
        Object draft = read(context, TWEET_DRAFT);
        return draft instanceof TweetDraft ? (TweetDraft) draft : new TweetDraft();
    }

    public static void clearDrafts(Context context) {
        // delete()'s result is ignored, so a file that was never written is simply skipped.
        for (String name : new String[]{ACTIVITY_DRAFT, PLACE_DRAFT, TWEET_DRAFT}) {
            new File(context.getFilesDir(), name).delete();
        }
    }

    private static Object read(Context context, String name) {
        File file = new File(context.getFilesDir(), name);
        // No file is the normal first-run case and returns null without logging.
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        FileInputStream fileIn = null;
        try {
            fileIn = new FileInputStream(file);
            in = new ObjectInputStream(fileIn);
            // A corrupt file, a missing class or a serialized form that no longer matches the
            // class all land in the catch and read as no draft.
            return in.readObject();
        } catch (Exception e) {
            LogUtils.e("" + e);
            return null;
        } finally {
            try {
                // Closing the object stream also closes the file stream under it; the file stream
                // is closed on its own only when the ObjectInputStream constructor failed, for
                // example on a bad header.
                if (in != null) {
                    in.close();
                } else if (fileIn != null) {
                    fileIn.close();
                }
            } catch (Exception e) {
            }
        }
    }

    private static void write(Context context, String name, Serializable draft) {
        ObjectOutputStream out = null;
        try {
            // Opening the FileOutputStream empties any existing file at once, so a writeObject
            // failure leaves a file that read then treats as no draft.
            out = new ObjectOutputStream(new FileOutputStream(new File(context.getFilesDir(), name)));
            out.writeObject(draft);
        } catch (Exception e) {
            LogUtils.e("" + e);
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (Exception e) {
            }
        }
    }
}

/*
 * Constant key strings that other code uses to name values such as folder paths, photo format,
 * resolution, check flags, a time and a name.
 */
package app.videoconvert.util;

public class IntentKeys
{
    public static final String intentPathFolderKey = "KEY_INTENT_PATH_FOLDER";
    public static final String intentPathFolderOftenKey = "KEY_INTENT_PATH_FOLDER_OFTEN";
    public static final String intentNameFolderKey = "KEY_INTENT_NAME_FOLDER";
    /**
     * Holds the same string as intentNameFolderKey, so a value put under either key is read back
     * under both.
     */
    public static final String intentNameFolderAltKey = "KEY_INTENT_NAME_FOLDER";
    public static final String formatPhotoKey = "FORMAT_PHOTO";
    public static final String formatResolutionKey = "FORMAT_RESOLUTION";
    public static final String intentPathFolderChangeConvertKey = "KEY_INTENT_PATH_FOLDER_CHANGE_CONVERT";
    public static final String intentCheckChangeConvertKey = "KEY_INTENT_CHECK_CHANGE_CONVERT";
    public static final String checkKey = "KEY_CHECK";
    public static final String timeKey = "KEY_TIME";
    public static final String checkNameKey = "KEY_CHECK_NAME";
}

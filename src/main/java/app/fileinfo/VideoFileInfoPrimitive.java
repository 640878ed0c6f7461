/*
 * Holds the same four file attributes as VideoFileInfo, but returns the size as a primitive long
 * rather than a Long.
 */
package app.fileinfo;

public class VideoFileInfoPrimitive {

    private String fileUrl;
    private String fileName;
    /**
     * The constructor and setSize accept a null Long.
     */
    private Long fileSize;
    private String fileDate;

    public String getDate() {
        return fileDate;
    }

    /**
     * Unboxes the stored Long, so the size must be non-null when this is called; unboxing null
     * throws NullPointerException.
     */
    public long getSizeValue() {
        return fileSize;
    }

    public String getName() {
        return fileName;
    }

    public String getUrl() {
        return fileUrl;
    }

    public void setDate(String date) {
        fileDate = date;
    }

    public void setSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public void setName(String name) {
        fileName = name;
    }

    public void setUrl(String url) {
        fileUrl = url;
    }

    public VideoFileInfoPrimitive(String url, String name, Long fileSize, String date) {
        fileUrl = url;
        fileName = name;
        this.fileSize = fileSize;
        fileDate = date;
    }

}

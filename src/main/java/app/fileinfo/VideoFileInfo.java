/*
 * Holds one video file's location, name, size and date exactly as given to the constructor or
 * setters, with no validation or derived values.
 */
package app.fileinfo;

public class VideoFileInfo {

    private String fileUrl;
    private String fileName;
    /**
     * Boxed, so a size can be null, and getSize returns it unchanged.
     */
    private Long fileSize;
    private String fileDate;

    public String getDate() {
        return fileDate;
    }

    public Long getSize() {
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

    public VideoFileInfo(String url, String name, Long fileSize, String date) {
        fileUrl = url;
        fileName = name;
        this.fileSize = fileSize;
        fileDate = date;
    }
}

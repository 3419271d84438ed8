package com.dornevia.duanju.http.api;

/**
 * An uploaded complaint attachment: its kind ("1" video, "0" image) and stored path.
 */
public class FileInfo {

    private String type;
    private String filePath;

    public FileInfo(String type, String filePath) {
        this.type = type;
        this.filePath = filePath;
    }

    public String getType() {
        return type;
    }

    public String getFilePath() {
        return filePath;
    }
}

// Part of the stand-in for the Volcengine TOS object-storage SDK (not served): an upload of a local file.
package com.volcengine.tos.model.object;

public class PutObjectFromFileInput {
    private PutObjectBasicInput putObjectBasicInput;
    private String filePath;

    public PutObjectFromFileInput setPutObjectBasicInput(PutObjectBasicInput putObjectBasicInput) {
        this.putObjectBasicInput = putObjectBasicInput;
        return this;
    }

    public PutObjectFromFileInput setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public PutObjectBasicInput getPutObjectBasicInput() {
        return putObjectBasicInput;
    }

    public String getFilePath() {
        return filePath;
    }
}

/*
 * Holds a file name and its data string taken from a FileUpload. The private constructor leaves
 * from as the only way to build one.
 */
package com.norvirel.crewMobile.dataModel;

import app.soap.model.FileUpload;

public class DocumentData {

    private String data;
    private String fileName;

    private DocumentData(String fileName, String data) {
        this.fileName = fileName;
        this.data = data;
    }

    public static DocumentData from(FileUpload fileUpload) {
        // A null fileUpload throws a NullPointerException here.
        return new DocumentData(fileUpload.fileName, fileUpload.data);
    }

    public String getData() {
        return data;
    }

    public String getFileName() {
        return fileName;
    }
}

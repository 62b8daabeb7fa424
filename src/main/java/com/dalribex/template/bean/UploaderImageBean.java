package com.dalribex.template.bean;

/**
 * Reply of UploadImageModel (/upload); nothing reads its contents.
 */
public class UploaderImageBean {
}

/*
 * Builds a complaint submission to /base/appUserComplaint that is sent as a form body. The three
 * constructors fill the same fields, each with fewer optional parts than the one before. The
 * setters let the user id, type, text or files change after construction, and the empty Bean
 * models no reply data.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.io.Serializable;
import java.util.List;

import okhttp3.RequestBody;

public class ComplaintsApi implements IRequestApi, Serializable, IRequestType {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after recompiling, as long as
     * the fields stay compatible.
     */
    private static final long serialVersionUID = 1874765971748516611L;

    @NonNull
    @Override
    public String getApi() {
        return "/base/appUserComplaint";
    }

    private Long userId;
    private int type;
    private String describeContent;
    private RequestBody requestBody;
    private List<FileInfo> files;
    private List<String> orderIds;
    private String phone;

    public void setDescribeContent(String describeContent) {
        this.describeContent = describeContent;
    }

    public void setFiles(List<FileInfo> files) {
        this.files = files;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public ComplaintsApi(Long userId, int type, String describeContent, List<FileInfo> files, List<String> orderIds, String phone) {
        this.userId = userId;
        this.type = type;
        this.describeContent = describeContent;
        this.files = files;
        this.orderIds = orderIds;
        this.phone = phone;
    }

    /**
     * Leaves orderIds null; the four-argument constructor below also leaves files null.
     */
    public ComplaintsApi(Long userId, int type, String describeContent, List<FileInfo> files, String phone) {
        this.userId = userId;
        this.type = type;
        this.describeContent = describeContent;
        this.files = files;
        this.phone = phone;
    }

    public ComplaintsApi(Long userId, int type, String describeContent, String phone) {
        this.userId = userId;
        this.type = type;
        this.describeContent = describeContent;
        this.phone = phone;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        // FORM tells the library to encode the parameters as a form body instead of JSON.
        return BodyType.FORM;
    }

    public static final class Bean {
    }


}

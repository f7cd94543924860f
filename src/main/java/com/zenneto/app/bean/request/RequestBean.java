/*
 * Gathers the parameters of every request into one flat bean: a caller fills only the fields its
 * endpoint needs, and BaseRequest.getParamsMap turns the set ones into the signed form. The wire
 * key comes from each JSONField name, not the Java field name, so renaming a field changes nothing
 * that is sent, while editing an annotation changes the key. Because a default value is skipped,
 * the server sees an unset field and a field set to its default the same way.
 */
package com.zenneto.app.bean.request;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 请求参数: BaseRequest.getParamsMap 读取每个带 JSONField 名的字段, 非空的字段参与签名并放入表单
 * (int 为 0、boolean 为 false、空字符串都不发送)
 */
public class RequestBean {

    /**
     * As with every int field here, 0 is the unset value, so a real 0 for this key can never reach
     * the server; activityTagId = 0 sends no activityTagId at all.
     */
    @JSONField(name = "activityTagId")
    public int activityTagId;

    @JSONField(name = "appLocationFlag")
    public int appLocationFlag;

    @JSONField(name = "appTopicId")
    public String appTopicId;

    @JSONField(name = "area")
    public String area;

    @JSONField(name = "boosterLog")
    public String boosterLog;

    @JSONField(name = "categoryId")
    public String categoryId;

    @JSONField(name = "cdkey")
    public String cdkey;

    @JSONField(name = "clientPlatformType")
    public int clientPlatformType;

    @JSONField(name = "code")
    public String code;

    @JSONField(name = "commentId")
    public String commentId;

    @JSONField(name = "complaintId")
    public String complaintId;

    @JSONField(name = "concatNumber")
    public String concatNumber;

    @JSONField(name = "concatType")
    public String concatType;

    @JSONField(name = "content")
    public String content;

    @JSONField(name = "contentType")
    public String contentType;

    @JSONField(name = "feedbackType")
    public String feedbackType;

    @JSONField(name = "fileName")
    public String fileName;

    /**
     * This is a single String even though the key is plural, so several file names have to be
     * packed into this one value before the request is built; the same holds for packageNames,
     * imgs and serverIds.
     */
    @JSONField(name = "fileNames")
    public String fileNames;

    @JSONField(name = "flag")
    public int flag;

    @JSONField(name = "gameId")
    public String gameId;

    @JSONField(name = "gameName")
    public String gameName;

    @JSONField(name = "gpmId")
    public String gpmId;

    @JSONField(name = "headIcon")
    public String headIcon;

    @JSONField(name = "hitId")
    public String hitId;

    @JSONField(name = "id")
    public int id;

    @JSONField(name = "idCard")
    public String idCard;

    @JSONField(name = "imgs")
    public String imgs;

    @JSONField(name = "inviteCode")
    public String inviteCode;

    @JSONField(name = "itemId")
    public String itemId;

    @JSONField(name = "keyword")
    public String keyword;

    @JSONField(name = "latitude")
    public String latitude;

    /**
     * For booleans only true is sent; setting loginFlag to false is the same as leaving it out.
     */
    @JSONField(name = "loginFlag")
    public boolean loginFlag;

    @JSONField(name = "longitude")
    public String longitude;

    @JSONField(name = "mainTagId")
    public String mainTagId;

    @JSONField(name = "mappingId")
    public String mappingId;

    @JSONField(name = "messageType")
    public String messageType;

    @JSONField(name = "name")
    public String name;

    @JSONField(name = "needTags")
    public boolean needTags;

    @JSONField(name = "nickName")
    public String nickName;

    /**
     * openId and openid below are separate keys that differ only in case; each is sent on its own
     * when set, so the two are not interchangeable.
     */
    @JSONField(name = "openId")
    public String openId;

    @JSONField(name = "openid")
    public String openid;

    @JSONField(name = "orderType")
    public String orderType;

    @JSONField(name = "originalText")
    public String originalText;

    @JSONField(name = "otherRemark")
    public String otherRemark;

    @JSONField(name = "packageName")
    public String packageName;

    @JSONField(name = "packageNames")
    public String packageNames;

    /**
     * Page numbers must start at 1 to be sent: page = 0 drops the key, and
     * EntityResponseBean.Builder likewise numbers local pages from 1.
     */
    @JSONField(name = "page")
    public int page;

    /**
     * pageSize = 0 is not sent, so the request then carries no size at all.
     */
    @JSONField(name = "pageSize")
    public int pageSize;

    @JSONField(name = "password")
    public String password;

    @JSONField(name = "phone")
    public String phone;

    @JSONField(name = "platform")
    public int platform;

    @JSONField(name = "port")
    public String port;

    @JSONField(name = "publisherId")
    public String publisherId;

    @JSONField(name = "qq")
    public String qq;

    @JSONField(name = "questionDesc")
    public String questionDesc;

    @JSONField(name = "realName")
    public String realName;

    @JSONField(name = "recommendType")
    public String recommendType;

    @JSONField(name = "recordId")
    public String recordId;

    @JSONField(name = "remark")
    public String remark;

    @JSONField(name = "reportReason")
    public String reportReason;

    @JSONField(name = "reportType")
    public String reportType;

    @JSONField(name = "romCode")
    public String romCode;

    @JSONField(name = "satisfyLevel")
    public int satisfyLevel;

    @JSONField(name = "screenshots")
    public String screenshots;

    @JSONField(name = "serverId")
    public String serverId;

    @JSONField(name = "serverIds")
    public String serverIds;

    @JSONField(name = "sex")
    public String sex;

    @JSONField(name = "signature")
    public String signature;

    @JSONField(name = "star")
    public String star;

    @JSONField(name = "status")
    public String status;

    @JSONField(name = "switchFaqId")
    public String switchFaqId;

    @JSONField(name = "tagId")
    public String tagId;

    @JSONField(name = "text")
    public String text;

    @JSONField(name = "thirdDownloadBtnId")
    public int thirdDownloadBtnId;

    @JSONField(name = "token")
    public String token;

    @JSONField(name = "toolId")
    public String toolId;

    @JSONField(name = "topicId")
    public String topicId;

    /**
     * type, platform, clientPlatformType and flag share the int rule: a value of 0 is omitted, so
     * none of them can carry the value 0.
     */
    @JSONField(name = "type")
    public int type;

    @JSONField(name = "typeId")
    public String typeId;

    @JSONField(name = "unionId")
    public String unionId;

    @JSONField(name = "userAdvice")
    public String userAdvice;

    @JSONField(name = "userId")
    public String userId;

    @JSONField(name = "validateCode")
    public String validateCode;

    @JSONField(name = "versionCode")
    public String versionCode;

    @JSONField(name = "versionId")
    public String versionId;

    @JSONField(name = "versionName")
    public String versionName;

    @JSONField(name = "versionType")
    public String versionType;
}

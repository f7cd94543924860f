package com.bravonor.adsdk.bean;

/**
 * Stands in for the Bravonor ad SDK's per-request network choice: which network serves the slot
 * (source), its ids and options, and the failure or reward details its adapters write back.
 */
public class LocalChooseBean {
    public String source = "";
    public String sourceInitYet = "";
    public String unionAppId = "";
    public String unionZoneId = "";
    public String codeZoneType = "";
    public String spareType = "";
    public String xxlMaterialType = "1";
    public int excpIndex;
    public int splashOverTime = 5;
    public int bidFloor;
    public int regionClick;
    public int onlyRegionClick;
    public int isShake;
    public int width;
    public int height;
    public int adNum = 1;
    public float expressViewWidth;
    public float expressViewHeight;
    public boolean volumeOn;
    public int rewardIsCallback;
    public String extraInfoStr = "";
    public String userId = "";
    public String isVerify = "";
    public String errorCode = "";
    public String errorMsg = "";
    public String excpMsg = "";
    public String excpCode = "";
    public boolean returnExcpMsgToApp = true;
    public int ecpm = -1;
    public String ecpmLevel = "";
    public String nativeUuid = "";

    public String getSource() { return source; }
    public String getSourceInitYet() { return sourceInitYet; }
    public String getUnionAppId() { return unionAppId; }
    public String getUnionZoneId() { return unionZoneId; }
    public void setUnionZoneId(String unionZoneId) { this.unionZoneId = unionZoneId; }
    public String getCodeZoneType() { return codeZoneType; }
    public String getSpareType() { return spareType; }
    public void setSpareType(String spareType) { this.spareType = spareType; }
    public String getXxlMaterialType() { return xxlMaterialType; }
    public int getExcpIndex() { return excpIndex; }
    public int getSplashOverTime() { return splashOverTime; }
    public int getBidFloor() { return bidFloor; }
    public int getRegionClick() { return regionClick; }
    public int getOnlyRegionClick() { return onlyRegionClick; }
    public int getIsShake() { return isShake; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public int getAdNum() { return adNum; }
    public float getExpressViewWidth() { return expressViewWidth; }
    public float getExpressViewHeight() { return expressViewHeight; }
    public boolean isVolumeOn() { return volumeOn; }
    public int getRewardIsCallback() { return rewardIsCallback; }
    public String getExtraInfoStr() { return extraInfoStr; }
    public void setExtraInfoStr(String extraInfoStr) { this.extraInfoStr = extraInfoStr; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public void setIsVerify(String isVerify) { this.isVerify = isVerify; }
    public void setErrorCode(String errorCode) { this.errorCode = errorCode; }
    public void setErrorMsg(String errorMsg) { this.errorMsg = errorMsg; }
    public String getExcpMsg() { return excpMsg; }
    public void setExcpMsg(String excpMsg) { this.excpMsg = excpMsg; }
    public void setExcpCode(String excpCode) { this.excpCode = excpCode; }
    public boolean isReturnExcpMsgToApp() { return returnExcpMsgToApp; }
    public void setReturnExcpMsgToApp(boolean returnExcpMsgToApp) { this.returnExcpMsgToApp = returnExcpMsgToApp; }
    public void setEcpm(int ecpm) { this.ecpm = ecpm; }
    public void setEcpmLevel(String ecpmLevel) { this.ecpmLevel = ecpmLevel; }
    public void setNativeUuid(String nativeUuid) { this.nativeUuid = nativeUuid; }
}

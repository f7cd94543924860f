/*
 * Holds what a VPN speed-up session needs and carries it between processes as a Parcelable. The
 * no-argument constructor keeps the field defaults. The Parcel constructor rebuilds a bean by
 * reading every field in exactly the order writeToParcel writes it. Booleans travel as single
 * bytes, 1 for true and 0 for false, and the package list travels as a string list. CREATOR is
 * what the binder Proxy uses to turn a reply back into a bean.
 */
package com.ss.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One speed-up session. The backend's auth answer (booster/server/getServerAuthByMappingId) fills
 * the node fields; the app adds the game, the user and its own choices before the bean goes to
 * VPNActivity and LocalVpnService.
 */
public class VPNDataBean implements Parcelable {
    // 加速节点，由服务端返回
    public String serverId;
    /**
     * With port, this is the address the node check connects to. An empty ip or a port of zero or
     * less fails that check without connecting.
     */
    public String ip;
    public int port;
    public String proxyUrl;
    public String serverCfg;
    public String downloadCfg;
    public String customConf;
    public String clientSocketIpAddress;
    public int clientSocketPort;
    public int verifyClientConnect;
    public int speedLimit;
    public String testDomain;
    /**
     * 2 routes only the other packages through the tunnel, 1 is a normal speed-up.
     */
    public int fakeSpeedFlag = 1;
    /**
     * False means no tun interface is built and the session counts as connected at once.
     */
    public boolean needVPN = true;
    /**
     * Apps routed through the VPN. The app appends its own packages, so it stays modifiable.
     */
    public List<String> packageNames = new ArrayList<>();

    // 加速的游戏与用户，由客户端填写
    public String packageName;
    public String openPackageName;
    public String gameId;
    public String name;
    public String mappingId;
    public int assistId;
    /**
     * The game bean serialised as JSON, which parseSpeedGameCC turns back into an object.
     */
    public String tempJsonString;
    public boolean isAssistToolSpeed;
    public boolean isSwitchGameSpeed;
    /**
     * The starter sets this to a random value from 88 to 99.
     */
    public int speedPoint;
    /**
     * When true, the node check skips its TCP connect and reports success.
     */
    public boolean connectNoTelnet;
    public String userId;
    public String token;
    public boolean isPrdApi;
    public int channelMode;

    // 连接检测结果
    public boolean domainResult;
    /**
     * The node check writes a one-line outcome here, ending in a newline.
     */
    public String testResult;
    public int mSwitchSpeedStatus;

    public VPNDataBean() {
    }

    /**
     * Reads must match writeToParcel field for field and type for type. One mismatch shifts every
     * field read after it.
     */
    public VPNDataBean(Parcel in) {
        serverId = in.readString();
        ip = in.readString();
        port = in.readInt();
        proxyUrl = in.readString();
        serverCfg = in.readString();
        downloadCfg = in.readString();
        customConf = in.readString();
        clientSocketIpAddress = in.readString();
        clientSocketPort = in.readInt();
        verifyClientConnect = in.readInt();
        speedLimit = in.readInt();
        testDomain = in.readString();
        // The parcel value replaces the default of 1, so a rebuilt bean keeps the sender's flag.
        fakeSpeedFlag = in.readInt();
        // A boolean is one byte, and any nonzero byte reads back as true.
        needVPN = in.readByte() != 0;
        packageNames = in.createStringArrayList();
        packageName = in.readString();
        openPackageName = in.readString();
        gameId = in.readString();
        name = in.readString();
        mappingId = in.readString();
        assistId = in.readInt();
        tempJsonString = in.readString();
        isAssistToolSpeed = in.readByte() != 0;
        isSwitchGameSpeed = in.readByte() != 0;
        speedPoint = in.readInt();
        connectNoTelnet = in.readByte() != 0;
        userId = in.readString();
        token = in.readString();
        isPrdApi = in.readByte() != 0;
        channelMode = in.readInt();
        domainResult = in.readByte() != 0;
        testResult = in.readString();
        mSwitchSpeedStatus = in.readInt();
    }

    public String getProxyUrl() {
        return proxyUrl;
    }

    public int getVerifyClientConnect() {
        return verifyClientConnect;
    }

    public String getToken() {
        return token;
    }

    public int getSpeedLimit() {
        return speedLimit;
    }

    public int getChannelMode() {
        return channelMode;
    }

    public boolean isFakeSpeed() {
        // Only a flag of 2 counts as fake speed. The default 1 and every other value do not.
        return fakeSpeedFlag == 2;
    }

    public static final Creator<VPNDataBean> CREATOR = new Creator<VPNDataBean>() {
        @Override
        public VPNDataBean createFromParcel(Parcel in) {
            return new VPNDataBean(in);
        }

        @Override
        public VPNDataBean[] newArray(int size) {
            return new VPNDataBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format shared with the Parcel constructor. A new field must go at
        // the same position in both.
        dest.writeString(serverId);
        dest.writeString(ip);
        dest.writeInt(port);
        dest.writeString(proxyUrl);
        dest.writeString(serverCfg);
        dest.writeString(downloadCfg);
        dest.writeString(customConf);
        dest.writeString(clientSocketIpAddress);
        dest.writeInt(clientSocketPort);
        dest.writeInt(verifyClientConnect);
        dest.writeInt(speedLimit);
        dest.writeString(testDomain);
        dest.writeInt(fakeSpeedFlag);
        dest.writeByte(needVPN ? (byte) 1 : (byte) 0);
        dest.writeStringList(packageNames);
        dest.writeString(packageName);
        dest.writeString(openPackageName);
        dest.writeString(gameId);
        dest.writeString(name);
        dest.writeString(mappingId);
        dest.writeInt(assistId);
        dest.writeString(tempJsonString);
        dest.writeByte(isAssistToolSpeed ? (byte) 1 : (byte) 0);
        dest.writeByte(isSwitchGameSpeed ? (byte) 1 : (byte) 0);
        dest.writeInt(speedPoint);
        dest.writeByte(connectNoTelnet ? (byte) 1 : (byte) 0);
        dest.writeString(userId);
        dest.writeString(token);
        dest.writeByte(isPrdApi ? (byte) 1 : (byte) 0);
        dest.writeInt(channelMode);
        dest.writeByte(domainResult ? (byte) 1 : (byte) 0);
        dest.writeString(testResult);
        dest.writeInt(mSwitchSpeedStatus);
    }
}

/*
 * Holds one push message's fields plus ack and display flags, and writes a subset of them out as a
 * JSON string.
 */
package org.android.agoo.message;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PushMessage {
    // 消息ID
    public String msgIds;
    // 消息主体内容
    public String body;
    public String title;
    // 消息扩展字段
    public String extData;
    public String content;
    public String dataId;
    public String pack;
    public String removePacks;
    public boolean ackRequired;

    public String notifyId;

    public String type;

    public String url;

    public String taskId;

    public String errorCode;

    public String messageSource;

    /**
     * Both flags start false for every new message.
     */
    public boolean ackSent = false;

    public boolean displayed = false;

    /**
     * Writes six keys on every call; title, content, notifyId, url, taskId and both flags are
     * never written. Key order follows the HashMap, not the put order.
     */
    public String toJson() {
        Map<String, String> data = new HashMap<String, String>();
        data.put("msgIds", msgIds);
        data.put("extData", extData);
        data.put("body", body);
        data.put("dataId", dataId);
        data.put("pack", pack);
        data.put("messageSource", messageSource);
        // These three keys are added only when non-empty, so they are absent from the JSON rather
        // than empty.
        if (!TextUtils.isEmpty(removePacks)) {
            data.put("removePacks", removePacks);
        }
        
        if (!TextUtils.isEmpty(errorCode)) {
            data.put("errorCode", errorCode);
        }
        
        if (!TextUtils.isEmpty(type)) {
            data.put("type", type);
        }
        
        JSONObject req = new JSONObject(data);
        return req.toString();
    }
}

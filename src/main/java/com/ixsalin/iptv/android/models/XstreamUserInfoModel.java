/*
 * Plain holder for a playlist user's account details, filled field by field through setters;
 * unlike the list item models, it is not a BaseModel.
 */
package com.ixsalin.iptv.android.models;

/** The account details of a playlist's user, as its portal gave them. */
public class XstreamUserInfoModel {
    /**
     * connection_id is the only number. Every other value, including the ports, timestamps and
     * expiry date, is kept as a String, so arithmetic on one needs parsing first, which throws
     * NumberFormatException on text that is not a number.
     */
    public long connection_id;
    public String user_name;
    public String account_status;
    public String is_trial;
    public String active_connection;
    public String created_at;
    public String timezone;
    public String url;
    public String port;
    public String https_port;
    public String server_protocol;
    public String rtmp_port;
    public String timestamp_now;
    public String time_now;
    public String expiry_date;

    public void setConnection_id(long connection_id) { this.connection_id = connection_id; }
    public void setUser_name(String user_name) { this.user_name = user_name; }
    public void setAccount_status(String account_status) { this.account_status = account_status; }
    public void setIs_trial(String is_trial) { this.is_trial = is_trial; }
    public void setActive_connection(String active_connection) { this.active_connection = active_connection; }
    public void setCreated_at(String created_at) { this.created_at = created_at; }
    public void setTimezone(String timezone) { this.timezone = timezone; }
    /**
     * timezone is the only field with a getter; the others are read as public fields.
     */
    public String getTimezone() { return timezone; }
    public void setUrl(String url) { this.url = url; }
    public void setPort(String port) { this.port = port; }
    public void setHttps_port(String https_port) { this.https_port = https_port; }
    public void setServer_protocol(String server_protocol) { this.server_protocol = server_protocol; }
    public void setRtmp_port(String rtmp_port) { this.rtmp_port = rtmp_port; }
    public void setTimestamp_now(String timestamp_now) { this.timestamp_now = timestamp_now; }
    public void setTime_now(String time_now) { this.time_now = time_now; }
    public void setExpiry_date(String expiry_date) { this.expiry_date = expiry_date; }
}

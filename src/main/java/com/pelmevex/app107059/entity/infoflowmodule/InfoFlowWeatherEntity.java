/*
 * Serializable holder of a weather tip, city, type code, icon and link, with public fields and
 * matching accessors.
 */
package com.pelmevex.app107059.entity.infoflowmodule;

import java.io.Serializable;

public class InfoFlowWeatherEntity implements Serializable {
    public String tips;
    public String city;
    /**
     * An int code, 0 when absent; nothing here maps it to an icon, which arrives separately.
     */
    public int weather_type;
    public String icon;
    public String direct;

    public String getTips() { return tips; }
    public void setTips(String tips) { this.tips = tips; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public int getWeather_type() { return weather_type; }
    public void setWeather_type(int weather_type) { this.weather_type = weather_type; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getDirect() { return direct; }
    public void setDirect(String direct) { this.direct = direct; }
}

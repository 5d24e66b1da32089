// Stand-in for the Aliyun player SDK's address source (com.aliyun.player.source.UrlSource).
package com.aliyun.player.source;

public class UrlSource {
    private String uri;

    public void setUri(String uri) {
        this.uri = uri;
    }
}

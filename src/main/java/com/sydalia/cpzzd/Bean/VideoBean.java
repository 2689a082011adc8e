/*
 * Video list response: the shared result status plus one page of videos, each with title, teacher,
 * source, image URL and creation time.
 */
package com.sydalia.cpzzd.Bean;

import java.io.Serializable;
import java.util.List;

public class VideoBean {
    private WebViewBean.ResultBean result;
    private List<VideosBean> videos;

    public WebViewBean.ResultBean getResult() {
        return result;
    }

    public List<VideosBean> getVideos() {
        return videos;
    }

    /**
     * Serializable so a single video can travel in an Intent extra; VideoActivity reads it back
     * with getSerializableExtra under the key "bean".
     */
    public static class VideosBean implements Serializable {
        private String title;
        private String teacher;
        private String source;
        private String imgUrl;
        //格式 yyyy-MM-dd HH:mm:ss
        private String createTime;

        public String getTitle() {
            return title;
        }

        public String getTeacher() {
            return teacher;
        }

        public String getSource() {
            return source;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}

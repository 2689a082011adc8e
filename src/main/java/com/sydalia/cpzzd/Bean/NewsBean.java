/*
 * Article search response: the shared result status plus one page of articles, each exposing only
 * its title.
 */
package com.sydalia.cpzzd.Bean;

import java.util.List;

public class NewsBean {
    private WebViewBean.ResultBean result;
    private List<ArticlesBean> articles;

    public WebViewBean.ResultBean getResult() {
        return result;
    }

    public List<ArticlesBean> getArticles() {
        return articles;
    }

    public static class ArticlesBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}

/*
 * Comment list response: the shared result status plus a list of comments, each carrying only a
 * commenter name and the comment text, read through getters only.
 */
package com.sydalia.cpzzd.Bean;

import java.util.List;

public class CommentBean {
    private WebViewBean.ResultBean result;
    private List<CommentsBean> comments;

    public WebViewBean.ResultBean getResult() {
        return result;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public static class CommentsBean {
        private String name;
        private String content;

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }
    }
}

package com.welmera.cookbook.bean;

/**
 * 帖子的评论列表，同 MenuCommentsBean
 */
public class CommentsBean extends MenuCommentsBean {
}

/*
 * Wraps the comment endpoints: posting gym and course comments from request objects, and fetching
 * a gym's comments one page at a time. Each method issues a single POST through OKGoHelper,
 * returns nothing and delivers the result to its callback.
 */
package com.telmelin.model.service;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.model.net.OKGoHelper;
import com.telmelin.model.net.ResponseResult;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.request.CommentRequest;
import com.telmelin.model.request.CourseCommentRequest;
import com.telmelin.model.response.CommentInfo;
import com.telmelin.utils.RequestUrl;
import com.dalbenix.base.library.router.RouterServiceProvider;

@Route(path = "/api/comment")
public class CommentService extends RouterServiceProvider {

    //发表评论
    public void submitComment(CommentRequest request, ResultCallback callback) {
        // The callback is untyped here, unlike the ResultCallback<ResponseResult> taken by
        // submitCourseComment.
        OKGoHelper.post(RequestUrl.buildUrl("/platform/comment/postComment"))
                .params(request)
                .formData()
                .execute(callback);
    }

    //评论列表
    public void commentList(long gymId, long preMinId, ResultCallback<CommentInfo> callback) {
        // gymId and preMinId are both sent on every call; the caller supplies preMinId, since this
        // service stores no paging position.
        OKGoHelper.post(RequestUrl.buildUrl("/platform/comment/list"))
                .params("gymId", gymId)
                .params("preMinId", preMinId)
                .formData()
                .execute(callback);
    }

    //课程评论提交
    public void submitCourseComment(CourseCommentRequest request, ResultCallback<ResponseResult> callback) {
        OKGoHelper.post(RequestUrl.buildUrl("/platform/comment/postCourseComment"))
                .params(request)
                .formData()
                .execute(callback);
    }

}

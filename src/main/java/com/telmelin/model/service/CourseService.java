/*
 * Wraps course endpoints for coaches and customers: listing a coach's courses, fetching, creating
 * and editing private courses, and paging through sold courses from either side. Create and edit
 * share ClassPrivateRequest and differ only in endpoint and in whether id is kept. Each method is
 * one OKGoHelper POST whose outcome goes only to the callback.
 */
package com.telmelin.model.service;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.model.net.OKGoHelper;
import com.telmelin.model.net.ResponseResult;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.request.ClassPrivateRequest;
import com.telmelin.model.response.CourseDetailInfo;
import com.telmelin.model.response.CourseInfoForCoach;
import com.telmelin.model.response.CoursePostInfo;
import com.telmelin.model.response.CourseSaledInfo;
import com.telmelin.utils.RequestUrl;
import com.dalbenix.base.library.router.RouterServiceProvider;

@Route(path = "/api/course")
public class CourseService extends RouterServiceProvider {

    //教练课程列表
    public void listCoachCourses(ResultCallback<CourseInfoForCoach> callback) {
        OKGoHelper.post(RequestUrl.buildUrl("/platform/course/listMyCourses"))
                .formData()
                .execute(callback);
    }

    //编辑课程
    public void modifyCourse(ClassPrivateRequest request, ResultCallback<ResponseResult> callback) {
        // The request's id is sent with the other fields, which is what separates an edit from
        // postPrivateCourse.
        OKGoHelper.post(RequestUrl.buildUrl("/platform/course/modifyPrivateCourse"))
                .params(request)
                .formData()
                .execute(callback);
    }

    //发布课程
    public void postPrivateCourse(ClassPrivateRequest request, ResultCallback<ResponseResult> callback) {
        // removeParam runs after params(request), so it removes the id the request object
        // contributed; a request object carrying an id can still be posted as a new course.
        OKGoHelper.post(RequestUrl.buildUrl("/platform/course/postPrivateCourse"))
                .params(request)
                .removeParam("id")  //新发布的课程不带id
                .formData()
                .execute(callback);
    }

    //课程详情
    public void coursesDetail(long courseId, ResultCallback<CourseDetailInfo> callback) {
        OKGoHelper.post(RequestUrl.buildUrl("/platform/course/getCourseDetail"))
                .params("courseId", courseId)
                .formData()
                .execute(callback);
    }

    //课程编辑
    public void getPostCourse(long courseId,ResultCallback<CoursePostInfo> callback){
        // getPostCourse and coursesDetail both take a courseId but target different endpoints and
        // response types.
        OKGoHelper.post(RequestUrl.buildUrl("/platform/course/getPostCourse"))
                .params("courseId",courseId)
                .formData()
                .execute(callback);
    }

    //用户课程列表
    public void userCourseOrderList(long preMinId, ResultCallback<CourseSaledInfo> callback) {
        // The user and coach sold-course lists take the same preMinId argument and response type
        // and differ only in endpoint; the paging position stays with the caller.
        OKGoHelper.post(RequestUrl.buildUrl("/platform/course/getCoursePageByCustomerId"))
                .params("preMinId", preMinId)
                .formData()
                .execute(callback);
    }

    //教练课程列表
    public void coachCourseOrderList(long preMinId, ResultCallback<CourseSaledInfo> callback) {
        OKGoHelper.post(RequestUrl.buildUrl("/platform/course/getCoursePageByCoachId"))
                .params("preMinId", preMinId)
                .formData()
                .execute(callback);
    }
}

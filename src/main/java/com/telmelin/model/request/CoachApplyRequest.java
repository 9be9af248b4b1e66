/*
 * Holds one coach application as a flat set of values: identity details, location, coach types,
 * course and work history, and several photo and certificate fields, all kept as strings. Setters
 * store what they are given and getters return it unchanged, with no parsing, validation or
 * cross-field rules, so the caller decides what every string contains. The only non-default
 * initial value is gender, and toString writes out all twenty-six fields. The class is
 * Serializable without a declared serialVersionUID, so its stream id follows the class shape.
 */
package com.telmelin.model.request;

import java.io.Serializable;

public class CoachApplyRequest implements Serializable {

    private String backPhoto;
    /**
     * birthday and entryDate are text with no enforced format, so an entryDate earlier than
     * birthday is accepted.
     */
    private String birthday;
    private String city;
    /**
     * coachType1, coachType2 and entirePeriod all default to 0 when unset, so an unset value
     * cannot be told apart from one explicitly set to 0.
     */
    private int coachType1;
    private int coachType2;
    private String courses;
    private String description;
    private String effects;
    private int entirePeriod;
    private String entryCertificate;
    private String entryDate;
    private String frontPhoto;
    /**
     * gender starts at -1 rather than Java's default of 0. A request whose setGender is never
     * called still reports -1 from getGender and prints gender=-1, so readers can treat -1 as not
     * given while 0 stays available as a real value.
     */
    private int gender = -1;
    private String idNumber;
    /**
     * idType is a long although the other type codes are int; changing it to int would alter both
     * the serialized form and the setter signature that callers use.
     */
    private long idType;
    private String knowWays;
    /**
     * otherCourse is stored alongside courses with no link between them, so setting one never
     * clears or updates the other.
     */
    private String otherCourse;
    private String personalDisplay;
    private String phoneNumber;
    private String placeWorked;
    private String portrait;
    private String province;
    private String qualifications;
    private String realName;
    private String realPhotos;
    private String school;

    public String getBackPhoto() {
        return backPhoto;
    }

    public void setBackPhoto(String backPhoto) {
        this.backPhoto = backPhoto;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getCoachType1() {
        return coachType1;
    }

    public void setCoachType1(int coachType1) {
        this.coachType1 = coachType1;
    }

    public int getCoachType2() {
        return coachType2;
    }

    public void setCoachType2(int coachType2) {
        this.coachType2 = coachType2;
    }

    public String getCourses() {
        return courses;
    }

    public void setCourses(String courses) {
        this.courses = courses;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getEntirePeriod() {
        return entirePeriod;
    }

    public void setEntirePeriod(int entirePeriod) {
        this.entirePeriod = entirePeriod;
    }

    public String getEntryCertificate() {
        return entryCertificate;
    }

    public void setEntryCertificate(String entryCertificate) {
        this.entryCertificate = entryCertificate;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public String getFrontPhoto() {
        return frontPhoto;
    }

    public void setFrontPhoto(String frontPhoto) {
        this.frontPhoto = frontPhoto;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public long getIdType() {
        return idType;
    }

    public void setIdType(long idType) {
        this.idType = idType;
    }

    public String getKnowWays() {
        return knowWays;
    }

    public void setKnowWays(String knowWays) {
        this.knowWays = knowWays;
    }

    public String getOtherCourse() {
        return otherCourse;
    }

    public void setOtherCourse(String otherCourse) {
        this.otherCourse = otherCourse;
    }

    public String getPersonalDisplay() {
        return personalDisplay;
    }

    public void setPersonalDisplay(String personalDisplay) {
        this.personalDisplay = personalDisplay;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPlaceWorked() {
        return placeWorked;
    }

    public void setPlaceWorked(String placeWorked) {
        this.placeWorked = placeWorked;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getQualifications() {
        return qualifications;
    }

    public void setQualifications(String qualifications) {
        this.qualifications = qualifications;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRealPhotos() {
        return realPhotos;
    }

    public void setRealPhotos(String realPhotos) {
        this.realPhotos = realPhotos;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    /**
     * The portrait and effects accessors come last here although their fields sit elsewhere in
     * declaration order; member order has no effect on behaviour.
     */
    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getEffects() {
        return effects;
    }

    public void setEffects(String effects) {
        this.effects = effects;
    }

    @Override
    public String toString() {
        // Fields appear in declaration order except portrait, which is moved to the end. Every
        // value is written out in full, including idNumber, phoneNumber and realName, so anything
        // that prints or logs this object writes those values as they are. A null string prints as
        // null inside the quotes, for example city='null'.
        return "CoachApplyRequest{" +
                "backPhoto='" + backPhoto + '\'' +
                ", birthday='" + birthday + '\'' +
                ", city='" + city + '\'' +
                ", coachType1=" + coachType1 +
                ", coachType2=" + coachType2 +
                ", courses='" + courses + '\'' +
                ", description='" + description + '\'' +
                ", effects='" + effects + '\'' +
                ", entirePeriod=" + entirePeriod +
                ", entryCertificate='" + entryCertificate + '\'' +
                ", entryDate='" + entryDate + '\'' +
                ", frontPhoto='" + frontPhoto + '\'' +
                ", gender=" + gender +
                ", idNumber='" + idNumber + '\'' +
                ", idType=" + idType +
                ", knowWays='" + knowWays + '\'' +
                ", otherCourse='" + otherCourse + '\'' +
                ", personalDisplay='" + personalDisplay + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", placeWorked='" + placeWorked + '\'' +
                ", province='" + province + '\'' +
                ", qualifications='" + qualifications + '\'' +
                ", realName='" + realName + '\'' +
                ", realPhotos='" + realPhotos + '\'' +
                ", school='" + school + '\'' +
                ", portrait='" + portrait + '\'' +
                '}';
    }
}

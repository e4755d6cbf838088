/*
 * Plain bean for an activity. ActivityRestServiceImpl posts it and returns the server's saved
 * copy, whose activityId is then needed to attach references to that activity.
 */
package com.rest.activities.model;

public class Activity {
    
    /**
     * Filled in from the server's response to a save. The reference save puts it into its URL
     * path, so it must be set before that call.
     */
    private String activityId;
    private String templateId;
    private String activityTitle;
    private String group;
    private String priority;
    private String status;
    /**
     * The activity test expects the assignee passed to the two-argument postActivity to be stored
     * here.
     */
    private String assignedId;
    /**
     * A boxed Short, so it stays null when no effort is set.
     */
    private Short effort;
    private String description;
    
    public Activity(){}

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAssignedId() {
        return assignedId;
    }

    public void setAssignedId(String assignedId) {
        this.assignedId = assignedId;
    }

    public Short getEffort() {
        return effort;
    }

    public void setEffort(Short effort) {
        this.effort = effort;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}

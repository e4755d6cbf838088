/*
 * Declares the ways to post an activity: from a template id, from explicit fields or from
 * ready-built objects, optionally with a reference type, number, key or a description.
 */
package com.rest.activities.service;

import com.rest.activities.model.Activity;
import com.rest.activities.model.Reference;

public interface ActivityService {
    void postActivity(String activityTemplateId, String referenceType, String referenceNumber);
    void postActivity(String activityTemplateId, String referenceType, String referenceNumber, String referenceKey);
    void postActivity(String activityTitle, String group, String priority, String status, String assignedId, Short effort, String referenceType, String referenceNumber);
    void postActivity(Activity activity, Reference reference);
    /**
     * Takes an assignee but no reference arguments, unlike every other overload here.
     */
    void postActivity(String activityTemplateId, String assignedId);
    void postActivityWithDescription(String activityTemplateId, String description, String referenceType, String referenceNumber);
    void postActivityWithDescription(String activityTemplateId, String description, String referenceType, String referenceNumber, String referenceKey);
}

/*
 * Builds an Activity and usually a Reference from plain arguments, then hands both to the
 * postActivity(Activity, Reference) overload, which saves the activity first and then saves the
 * reference with the saved result. Every convenience overload except the two-argument one funnels
 * into that single path, so a change to how saving works belongs there. The two-argument overload
 * saves an activity with only a template id and an assignee, and never creates a reference. Each
 * call builds new objects and a new ActivityRestServiceImpl, so calls share no state.
 */
package com.rest.activities.service.impl;

import com.rest.activities.model.Activity;
import com.rest.activities.model.Reference;
import com.rest.activities.service.ActivityRestService;
import com.rest.activities.service.ActivityService;

public class ActivityServiceImpl implements ActivityService {
    @Override
    public void postActivity(String activityTemplateId, String referenceType, String referenceNumber) {
        // Only the template id is set on the activity; the reference gets a type and number but no
        // key.
        Activity userAssignedActivity = new Activity();
        userAssignedActivity.setTemplateId(activityTemplateId);
        Reference reference = new Reference();
        reference.setType(referenceType);
        reference.setReference(referenceNumber);
        this.postActivity(userAssignedActivity, reference);
    }

    @Override
    public void postActivity(String activityTemplateId, String referenceType, String referenceNumber,
            String referenceKey) {
        Activity userAssignedActivity = new Activity();
        userAssignedActivity.setTemplateId(activityTemplateId);
        Reference reference = new Reference();
        reference.setType(referenceType);
        reference.setReference(referenceNumber);
        // Same as the three-argument overload, except that the reference also carries a key.
        reference.setReferenceKey(referenceKey);
        this.postActivity(userAssignedActivity, reference);
    }

    @Override
    public void postActivity(String activityTitle, String group, String priority, String status,
                String assignedId, Short effort, String referenceType, String referenceNumber) {
        // Fields are copied one to one with no template id; effort is a boxed Short, so a null
        // passes straight to the setter.
        Activity userAssignedActivity = new Activity();
        userAssignedActivity.setActivityTitle(activityTitle);
        userAssignedActivity.setGroup(group);
        userAssignedActivity.setPriority(priority);
        userAssignedActivity.setStatus(status);
        userAssignedActivity.setAssignedId(assignedId);
        userAssignedActivity.setEffort(effort);
        Reference reference = new Reference();
        reference.setType(referenceType);
        reference.setReference(referenceNumber);
        this.postActivity(userAssignedActivity, reference);
    }


    @Override
    public void postActivity(Activity activity, Reference reference) {
        // A new rest service is created on each call, so nothing is cached between posts.
        ActivityRestService activityRestService = new ActivityRestServiceImpl();
        Activity savedAct = activityRestService.save(activity);
        // The reference is saved with the activity returned by the first save, not the one passed
        // in, so this step has to follow the activity save.
        activityRestService.save(reference, savedAct);
    }

    @Override
    public void postActivity(String activityTemplateId, String assignedId) {
        ActivityRestService activityRestService = new ActivityRestServiceImpl();
        Activity userAssignedActivity = new Activity();
        userAssignedActivity.setTemplateId(activityTemplateId);
        userAssignedActivity.setAssignedId(assignedId);
        // The saved result is discarded and no reference is posted.
        activityRestService.save(userAssignedActivity);
    }

    @Override
    public void postActivityWithDescription(String activityTemplateId, String description, String referenceType,
                String referenceNumber) {
        Activity userAssignedActivity = new Activity();
        userAssignedActivity.setTemplateId(activityTemplateId);
        // Adds a description to the template-based activity; the reference is built exactly as in
        // the three-argument overload.
        userAssignedActivity.setDescription(description);
        Reference reference = new Reference();
        reference.setType(referenceType);
        reference.setReference(referenceNumber);
        this.postActivity(userAssignedActivity, reference);
    }

    @Override
    public void postActivityWithDescription(String activityTemplateId, String description, String referenceType,
            String referenceNumber, String referenceKey) {
        Activity userAssignedActivity = new Activity();
        userAssignedActivity.setTemplateId(activityTemplateId);
        // Same as the four-argument description overload, plus a reference key.
        userAssignedActivity.setDescription(description);
        Reference reference = new Reference();
        reference.setType(referenceType);
        reference.setReference(referenceNumber);
        reference.setReferenceKey(referenceKey);
        this.postActivity(userAssignedActivity, reference);
    }

}

/*
 * Declares saving an activity, then saving a reference against the saved activity.
 */
package com.rest.activities.service;

import com.rest.activities.model.Activity;
import com.rest.activities.model.Reference;

public interface ActivityRestService {
    Activity save(Activity activity);
    Reference save(Reference reference, Activity savedActivity);
}

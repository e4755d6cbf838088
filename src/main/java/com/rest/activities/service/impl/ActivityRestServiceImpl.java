/*
 * Posts activities, and references to saved activities, to the activities resource. Each save
 * first calls getProperties, which rereads restUrl.properties from the classpath, sets the
 * activitiesResourceUrl field and returns the configured headers. The save then builds a new
 * PB360RestImpl, hands it the headers and full URL, posts the object and returns the response
 * body. Saving a reference needs an activity that has already been saved, because its activityId
 * becomes part of the path.
 */
package com.rest.activities.service.impl;

import com.rest.activities.model.Activity;
import com.rest.activities.model.Reference;
import com.rest.activities.service.ActivityRestService;
import com.rest.core.service.PB360Rest;
import com.rest.core.service.impl.PB360RestImpl;

import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

import org.springframework.http.HttpHeaders;
import org.springframework.http.ResponseEntity;

public class ActivityRestServiceImpl implements ActivityRestService {

    /**
     * Null until getProperties runs. Each save sets it again before building its URL.
     */
    private String activitiesResourceUrl;

    /**
     * Returns the headers and, as a side effect, sets activitiesResourceUrl, so callers must
     * invoke it before reading that field.
     */
    private HttpHeaders getProperties() {

        Properties restUrlProperties = new Properties();
        final String REST_URL_FILE = "restUrl.properties";
        final String PB360_ACTIVITIES_URL = "pb360.activity.url";
        final String REST_HEADERS = "rest.headers";
        final String COMMA_SEPARATOR = ",";
        final String COLON_SEPARATOR = ":";

        HttpHeaders httpHeaders = null;
        // ClassLoader.getResource returns null when the file is absent. The openConnection call
        // then throws NullPointerException, which the catch below turns into
        // IllegalStateException.
        URL url = ActivityRestServiceImpl.class.getClassLoader().getResource(REST_URL_FILE);
        try {
            InputStream inputStream = url.openConnection().getInputStream();
            restUrlProperties.load(inputStream);
            inputStream.close();
            // If the key is absent this is null, and the concatenation in save then yields a URL
            // that begins with "null".
            activitiesResourceUrl = restUrlProperties.getProperty(PB360_ACTIVITIES_URL);

            // Headers are configured as "name:value" pairs separated by commas
            String restHeaders = restUrlProperties.getProperty(REST_HEADERS);
            httpHeaders = new HttpHeaders();
            if (restHeaders != null && !restHeaders.isEmpty()) {
                // Example: "Accept:application/json,X-Key:a:b" gives two entries. Splitting each
                // at its first colon only keeps "a:b" whole as the value of X-Key. An entry with
                // no colon is skipped. Spaces around commas are not trimmed and stay in the name
                // or value.
                String[] headersList = restHeaders.split(COMMA_SEPARATOR);
                for (int index = 0; index < headersList.length; index++) {
                    String[] header = headersList[index].split(COLON_SEPARATOR, 2);
                    if (header.length > 1) {
                        httpHeaders.add(header[0], header[1]);
                    }
                }
            }
        } catch (Exception e) {
            // Every failure while loading or parsing, including a missing file, surfaces as one
            // unchecked exception that keeps the cause.
            throw new IllegalStateException("Cannot read " + REST_URL_FILE, e);
        }
        return httpHeaders;
    }

    private static final String ACTIVITIES_RESOURCE = "v1/activities";
    private static final String REFERENCE_RESOURCE = "/references";

    @Override
    public Activity save(Activity activity) {
        HttpHeaders httpHeaders = getProperties();
        PB360Rest pB360Rest = new PB360RestImpl();
        pB360Rest.setHeaders(httpHeaders);
        pB360Rest.setURL(activitiesResourceUrl + ACTIVITIES_RESOURCE);
        ResponseEntity<Activity> postResponse = pB360Rest.save(activity, Activity.class);
        return postResponse.getBody();
    }

    @Override
    public Reference save(Reference reference, Activity savedActivity) {
        HttpHeaders httpHeaders = getProperties();
        PB360Rest pB360Rest = new PB360RestImpl();
        pB360Rest.setHeaders(httpHeaders);
        // An activity id of "ACT1" gives base + "v1/activities/ACT1/references". A null activity
        // throws NullPointerException, and a null id puts "null" into the path.
        pB360Rest.setURL(activitiesResourceUrl + ACTIVITIES_RESOURCE + "/" + savedActivity.getActivityId() + REFERENCE_RESOURCE);
        ResponseEntity<Reference> postResponse = pB360Rest.save(reference, Reference.class);
        return postResponse.getBody();
    }

}

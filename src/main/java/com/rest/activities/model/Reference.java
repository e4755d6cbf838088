/*
 * Bean for a reference attached to an activity, posted under that activity's references path.
 */
package com.rest.activities.model;

public class Reference {
    
    private String type;
    /**
     * Holds the referenced value itself; the activity test expects "POL-A1" here.
     */
    private String reference;
    private String referenceKey;
    
    public Reference(){}

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getReferenceKey() {
        return referenceKey;
    }

    public void setReferenceKey(String referenceKey) {
        this.referenceKey = referenceKey;
    }

}

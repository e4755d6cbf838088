/*
 * Class with only a no-argument constructor; it holds no data.
 */
package com.rest.core.model;

public class Link {
    
    public Link(){}

}

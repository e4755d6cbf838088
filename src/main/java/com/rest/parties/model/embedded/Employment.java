/*
 * Class with only a no-argument constructor; it holds no fields.
 */
package com.rest.parties.model.embedded;

public class Employment {
	
	public Employment(){}

}

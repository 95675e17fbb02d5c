/*
 * Serializable type with no fields or methods; only its class identifies it.
 */
package com.alpha.gather.business.entity.event.webstore;

import java.io.Serializable;

public class WebstoreCommitEvent implements Serializable {
}

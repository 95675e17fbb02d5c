/*
 * Serializable type with no fields or methods; only its class identifies it.
 */
package com.alpha.gather.business.entity.event.dish;

import java.io.Serializable;

public class DishItemEvent implements Serializable {
}

package com.lb.data.cataloguebook;

import java.io.Serializable;

/**
 * A catalogue book as the CMS publisher stores it in the map "cms-book-thumbnail".
 */
public class CatalogueBook implements Serializable {
}

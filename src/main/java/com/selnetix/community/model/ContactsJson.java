package com.selnetix.community.model;

import java.io.Serializable;

/**
 * Contact the user may know (ToBeAndMayBeVo.mayBeList). No field of it is read.
 */
public class ContactsJson implements Serializable {
}

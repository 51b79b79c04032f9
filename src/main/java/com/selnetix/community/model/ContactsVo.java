package com.selnetix.community.model;

import java.io.Serializable;

/**
 * Phone contact that can be added as a friend (ToBeAndMayBeVo.toBeList). No field of it is read.
 */
public class ContactsVo implements Serializable {
}

package com.selnetix.community.model;

import java.io.Serializable;

/**
 * Own profile handed to the chat screen as the "mineinfo" extra.
 */
public class PersonInfoEntity implements Serializable {
}

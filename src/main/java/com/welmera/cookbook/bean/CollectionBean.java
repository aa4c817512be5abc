package com.welmera.cookbook.bean;

/**
 * 收藏列表，同 CollectionLvBean
 */
public class CollectionBean extends CollectionLvBean {
}

package sore.com.scoreshop.net.response;

import sore.com.scoreshop.net.base.BaseEntity;

/**
 * Token返回结果
 */
public class Token extends BaseEntity<String> {
}

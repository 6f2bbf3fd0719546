// Stand-in for the ixrerex document-scanning SDK StaticModel (not served): a result model.
package com.ixrerex.core.mvp.model;

public interface StaticModel {
}

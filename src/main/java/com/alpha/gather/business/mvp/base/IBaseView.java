package com.alpha.gather.business.mvp.base;

/**
 * Des: View基类接口
 */

public interface IBaseView {
}

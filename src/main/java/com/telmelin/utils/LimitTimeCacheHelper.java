/*
 * Stores values in preferences with expiry limits. Each entry is a TimeMaker under its own key,
 * and an index list under "key_limit_values" records every key that was put. get does not check
 * expiry; only removeExpired walks the index and deletes stale entries, so expired data stays
 * readable until it runs.
 */
package com.telmelin.utils;

import com.dalbenix.base.tools.PreferenceHelper;
import com.dalbenix.base.tools.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Title: LimitTimeCacheHelper
 * <p>
 * Description: 限时有效缓存数据类
 * </p>
 */
public class LimitTimeCacheHelper {

  private LimitTimeCacheHelper() {
  }

  /**
   * 验证key是否有效（目前总是返回false）
   */
  public boolean isValid(String key) {
    return false;
  }

  public static LimitTimeCacheHelper getInstance() {
    // The object holds no state, so a fresh instance on each call behaves the same.
    return new LimitTimeCacheHelper();
  }

  /**
   * 存储key-value 键值对
   */
  public <T> void put(String key, T value) {
    // Both limits default to 86,400,000 ms, which is one day.
    putWithLimits(key, value, 86400000L, 86400000L);
  }

  /**
   * 存储key-value 键值对
   */
  public <T> void putWithLimits(String key, T value, long idleTimeout, long maxAge) {
    long currentTimeMillis = System.currentTimeMillis();
    List<String> keyList = PreferenceHelper.getValue("key_limit_values", new ArrayList<String>());
    TimeMaker timeMaker;
    // A new key gets fresh creation and update times plus the given limits. For an indexed key
    // only the value and update time change, so the original creation time and limits are kept.
    if (!keyList.contains(key)) { //不包含该键
      timeMaker = PreferenceHelper.getValue(key, new TimeMaker<>());
      timeMaker.setValue(value);
      timeMaker.setUpdateTime(currentTimeMillis);
      timeMaker.setCreateTime(currentTimeMillis);
      timeMaker.setIdleTimeout(idleTimeout);
      timeMaker.setMaxAge(maxAge);
      keyList.add(key);
      PreferenceHelper.insert("key_limit_values", keyList);
    } else {
      timeMaker = PreferenceHelper.getValue(key, new TimeMaker<>());
      timeMaker.setValue(value);
      timeMaker.setUpdateTime(currentTimeMillis);
    }
    PreferenceHelper.insert(key, timeMaker);
  }

  /**
   * 根据键(key)获取相应的值(value)
   */
  public <T> T get(String key, T defaultValue) {
    TimeMaker<T> getValue = PreferenceHelper.getValue(key, new TimeMaker<T>());
    T value = getValue.getValue();
    // Returns the default when the key was never stored or its stored value is null.
    return value != null ? value : defaultValue;
  }

  /**
   * 移除过期的数据
   */
  public void removeExpired() {

    try {
      List<String> valueArrayList = PreferenceHelper.getValue("key_limit_values", new ArrayList<String>());

      for (int i = 0; i < valueArrayList.size(); i++) {
        String key = valueArrayList.get(i);
        TimeMaker<?> timeMaker = PreferenceHelper.getValue(key, new TimeMaker<>());
        long currentTimeMillis = System.currentTimeMillis();
        // A negative maxAge skips both checks. The checks are strict: with maxAge 86,400,000, an
        // entry created at 0 survives at 86,400,000 and is removed at 86,400,001.
        if (timeMaker.getMaxAge() >= 0) { //maxAge为负时不做过期处理
          if (currentTimeMillis - timeMaker.getCreateTime() > timeMaker.getMaxAge()) {
            //判断过期数据并做出清除操作
            valueArrayList.remove(key);
            PreferenceHelper.remove(key);
            // Removing a key shifts the later keys down, so the index steps back to revisit the
            // same position.
            i--;
            continue;
          } else if (timeMaker.getIdleTimeout() >= 0 && currentTimeMillis - timeMaker.getUpdateTime() > timeMaker.getIdleTimeout()) {
            //闲置时间超时,做出清除操作
            //移除索引中的key
            valueArrayList.remove(key);
            //移除key对应的value
            PreferenceHelper.remove(key);
            i--;
          }
        }
      }
      // The trimmed index is saved only if the loop finishes. On an exception, values already
      // removed stay removed, but their keys remain in the index.
      PreferenceHelper.insert("key_limit_values", valueArrayList);
    } catch (Exception e) {
      Logger.e(e);
    }
  }

  public static class TimeMaker<T> {

    //最近一次更新时间
    private long updateTime;
    //创建时间
    private long createTime;
    //默认缓存空闲时间为一天
    private long idleTimeout = 86400000L;
    //默认最大有效时间为一天
    private long maxAge = 86400000L;
    //缓存数据
    private T value;

    public long getUpdateTime() {
      return updateTime;
    }

    public void setUpdateTime(long updateTime) {
      this.updateTime = updateTime;
    }

    public long getCreateTime() {
      return createTime;
    }

    public void setCreateTime(long createTime) {
      this.createTime = createTime;
    }

    public long getIdleTimeout() {
      return idleTimeout;
    }

    public void setIdleTimeout(long idleTimeout) {
      this.idleTimeout = idleTimeout;
    }

    public long getMaxAge() {
      return maxAge;
    }

    public void setMaxAge(long maxAge) {
      this.maxAge = maxAge;
    }

    public T getValue() {
      return value;
    }

    public void setValue(T value) {
      this.value = value;
    }
  }
}

/*
 * Reflection helpers that read and write fields and call methods by name, copy same-named fields
 * between objects, and find the class given as a generic parent's type argument. The field and
 * method lookups search only the members declared on the object's runtime class. Each call sets
 * accessibility first, so private members work too. Failures are logged through Logger and give
 * null or do nothing instead of throwing. easyMap relies on getDeclaredFields to collect fields
 * across the whole class chain.
 */
package com.dalbenix.base.tools;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalbenix.base.tools.log.Logger;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings("SameParameterValue")
public final class ReflectUtils {

    /**
     * Static-only helper; the private constructor stops instances from being made.
     */
    private ReflectUtils() {}

    /**
     * 反射得到对象私有变量
     *
     * @param instance  对象object
     * @param fieldName fieldName
     */
    public static Object getPrivateField(Object instance, String fieldName) {
        Object object = null;
        try {
            // getDeclaredField searches only the runtime class of instance, so an inherited field
            // throws NoSuchFieldException and null is returned; null is also returned when the
            // field itself holds null.
            Field field = instance.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            object = field.get(instance);
        } catch (NoSuchFieldException e) {
            Logger.e(e);
        } catch (IllegalAccessException e) {
            Logger.e(e);
        }
        return object;
    }

    /**
     * 反射修改私有变量
     *
     * @param object    对象object
     * @param fieldName fieldName
     * @param value     修改成的值
     */
    public static void modifyPrivateField(Object object, String fieldName, Object value) {
        try {
            // Same lookup rule as getPrivateField; on failure the field is left unchanged and only
            // a log entry is made.
            Field field = object.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(object, value);
        } catch (NoSuchFieldException e) {
            Logger.e(e);
        } catch (IllegalAccessException e) {
            Logger.e(e);
        }
    }

    /**
     * 反射获取参数独立方法
     *
     * @param object     实现类Object
     * @param methodName 方法名
     */
    public static Object getPrivateMethod(
            Object object, String methodName, @Nullable Class<?>[] params, @Nullable Object[] values) {
        Object obj = null;
        try {
            // A null params array looks up a method with no parameters, and the method must be
            // declared on the runtime class itself.
            Method method = object.getClass().getDeclaredMethod(methodName, params);
            method.setAccessible(true);
            // The result is the boxed return value, or null for a void method or when any
            // exception is logged; an exception thrown inside the invoked method arrives wrapped
            // as InvocationTargetException.
            obj = method.invoke(object, values);
        } catch (NoSuchMethodException e) {
            Logger.e(e);
        } catch (IllegalAccessException e) {
            Logger.e(e);
        } catch (InvocationTargetException e) {
            Logger.e(e);
        }
        return obj;
    }

    /**
     * 泛型反射解决办法
     */
    public static Class<? extends Serializable> getGenericClass(Class<?> superClass) {
        // superClass is the subclass whose parent is generic: for class UserPage extends
        // Page<User>, the first type argument is User.class and is returned directly. The cast to
        // ParameterizedType runs before the try, so a parent without type arguments throws
        // ClassCastException to the caller.
        Class<? extends Serializable> modelClass = null;

        // convert to ParameterizedType
        ParameterizedType type = (ParameterizedType) superClass.getGenericSuperclass();
        // 返回表示此类型实际类型参数的 Type 对象的数组。
        // 当有多个泛型类时，数组的长度就不是1了
        Type actualType = type.getActualTypeArguments()[0];

        // 判断此 Type 是否是 Class 的实例。
        if (!(actualType instanceof Class)) {
            // 将第一泛型反射成ParameterizedTypeImpl类的实例
            try {
                // When the first argument is not a Class, the code reads the declared field args
                // of the Type's runtime class, then its types list, takes element 0 and returns
                // that element's rawType; any missing field or failed cast is logged and null is
                // returned.
                Field argsField = actualType.getClass().getDeclaredField("args");
                argsField.setAccessible(true);
                // 将actualType强转为该类的实例 并读取其args属性的值
                Object obj = argsField.get(actualType);
                Field typesField = obj.getClass().getDeclaredField("types");
                typesField.setAccessible(true);
                // 对象的属性
                // 得到ArrayList<Type>的第一个值即Type类型的TypeVariableImpl实例
                obj = ((ArrayList<?>)typesField.get(obj)).get(0);
                // 得到TypeVariableImpl的对象的rawType属性
                Field rawTypeField = obj.getClass().getDeclaredField("rawType");
                rawTypeField.setAccessible(true);
                // 得到Model型泛型的值
                // 得到class的xx.xx.xx.Model泛型对象
                modelClass = (Class<? extends Serializable>) rawTypeField.get(obj);
            } catch (Exception e) {
                Logger.e(e);
            }
        } else {
            modelClass = (Class<? extends Serializable>)actualType;
        }
        return modelClass;
    }

    /**
     * 简单的使用反射将源对象中有相应属性的属性的值赋给目标对象
     *
     * @param source 源对象
     * @param target 目标对象
     */
    public static void easyMap(Object source, Object target) {
        // A null source or target makes the call do nothing.
        if (source != null && target != null) {
            List<Field> sourceFields = getDeclaredFields(source.getClass());
            List<Field> targetFields = getDeclaredFields(target.getClass());
            try {
                // Every target field is compared with every source field, and both name and
                // declared type must match. Superclass fields are in both lists, so a name
                // declared at several levels can match more than once, and the match found last is
                // the one that stays.
                for (Field targetField : targetFields) {
                    for (Field sourceField : sourceFields) {
                        if (sourceField.getName().equals(targetField.getName())
                                && sourceField.getType().equals(targetField.getType())
                                && !"shadow$_klass_".equals(sourceField.getName())) {
                            sourceField.setAccessible(true);
                            targetField.setAccessible(true);
                            targetField.set(target, sourceField.get(source));
                        }
                    }
                }
            } catch (Exception e) {
                // One exception ends the whole copy, and fields already written keep their new
                // values.
                Logger.e(e);
            }
        }
    }

    // 向上获取类及其父类的所有属性
    public static List<Field> getDeclaredFields(@NonNull Class<?> clazz) {
        // Includes static and private fields; the class's own fields come first, then each
        // superclass in turn up to Object.
        Field[] currentFields = clazz.getDeclaredFields();
        List<Field> allFields = new ArrayList<>(Arrays.asList(currentFields));
        // Recursion stops at Object, whose declared fields are still added.
        if (!clazz.equals(Object.class)) {
            allFields.addAll(getDeclaredFields(clazz.getSuperclass()));
        }
        return allFields;
    }
}

package com.jalsalin.lenovo.g_manager.order.patrol_list.detail;

/**
 * Declares no fields, methods or supertype, so it carries no behaviour.
 */
public class PropertyFragment_ {
}

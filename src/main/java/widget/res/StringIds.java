/*
 * Holds named int identifiers for string resources, laid out like the drawable identifiers:
 * ascending, distinct values with gaps between groups. Most fields are constant variables that
 * javac inlines into callers. Four are blank finals assigned in the static initializer:
 * mr_controller_collapse_group, mr_controller_expand_group, mr_system_route_name and
 * mr_user_route_category_name.
 */
package widget.res;

public final class StringIds
{
    /**
     * The first run has no gaps, from 2131689473 to 2131689501, which is 29 identifiers. The mr_
     * group resumes at 2131689599, so adding one to the last abc_ value gives no field here.
     */
    public static final int abc_action_bar_home_description = 2131689473;
    public static final int abc_action_bar_up_description = 2131689474;
    public static final int abc_action_menu_overflow_description = 2131689475;
    public static final int abc_action_mode_done = 2131689476;
    public static final int abc_activity_chooser_view_see_all = 2131689477;
    public static final int abc_activitychooserview_choose_application = 2131689478;
    public static final int abc_capital_off = 2131689479;
    public static final int abc_capital_on = 2131689480;
    public static final int abc_font_family_body_1_material = 2131689481;
    public static final int abc_font_family_body_2_material = 2131689482;
    public static final int abc_font_family_button_material = 2131689483;
    public static final int abc_font_family_caption_material = 2131689484;
    public static final int abc_font_family_display_1_material = 2131689485;
    public static final int abc_font_family_display_2_material = 2131689486;
    public static final int abc_font_family_display_3_material = 2131689487;
    public static final int abc_font_family_display_4_material = 2131689488;
    public static final int abc_font_family_headline_material = 2131689489;
    public static final int abc_font_family_menu_material = 2131689490;
    public static final int abc_font_family_subhead_material = 2131689491;
    public static final int abc_font_family_title_material = 2131689492;
    public static final int abc_search_hint = 2131689493;
    public static final int abc_searchview_description_clear = 2131689494;
    public static final int abc_searchview_description_query = 2131689495;
    public static final int abc_searchview_description_search = 2131689496;
    public static final int abc_searchview_description_submit = 2131689497;
    public static final int abc_searchview_description_voice = 2131689498;
    public static final int abc_shareactionprovider_share_with = 2131689499;
    public static final int abc_shareactionprovider_share_with_application = 2131689500;
    public static final int abc_toolbar_collapse_description = 2131689501;
    public static final int mr_button_content_description = 2131689599;
    public static final int mr_cast_button_connected = 2131689600;
    public static final int mr_cast_button_connecting = 2131689601;
    public static final int mr_cast_button_disconnected = 2131689602;
    public static final int mr_chooser_searching = 2131689603;
    public static final int mr_chooser_title = 2131689604;
    public static final int mr_controller_album_art = 2131689605;
    public static final int mr_controller_casting_screen = 2131689606;
    public static final int mr_controller_close_description = 2131689607;
    /**
     * This field and mr_controller_expand_group have no initializer. Their static-block values,
     * 2131689608 and 2131689610, fill the slots between their neighbours, so the run from
     * 2131689599 to 2131689616 has no gaps. They are read at run time and cannot serve as switch
     * labels.
     */
    public static final int mr_controller_collapse_group;
    public static final int mr_controller_disconnect = 2131689609;
    public static final int mr_controller_expand_group;
    public static final int mr_controller_no_info_available = 2131689611;
    public static final int mr_controller_no_media_selected = 2131689612;
    public static final int mr_controller_pause = 2131689613;
    public static final int mr_controller_play = 2131689614;
    public static final int mr_controller_stop = 2131689615;
    public static final int mr_controller_volume_slider = 2131689616;
    /**
     * These two continue the same run at 2131689617 and 2131689618, right after
     * mr_controller_volume_slider at 2131689616. Like the fields above, they get their values only
     * when the class is initialized.
     */
    public static final int mr_system_route_name;
    public static final int mr_user_route_category_name;
    /**
     * The last two values stand apart, at 2131689656 and 2131689671, with gaps before each.
     */
    public static final int search_menu_title = 2131689656;
    public static final int status_bar_notification_info_overflow = 2131689671;

    /**
     * Runs once at class initialization and assigns each of the four blank finals exactly once.
     * Leaving one out, or assigning it a second time, makes the class fail to compile.
     */
    static
    {
        mr_controller_collapse_group = 2131689608;
        mr_controller_expand_group = 2131689610;
        mr_system_route_name = 2131689617;
        mr_user_route_category_name = 2131689618;
    }
}

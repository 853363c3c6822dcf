package net.sydaria.mysecuritynote;

import android.graphics.Color;

import java.util.ArrayList;

public class MyConst {
    
	static final int ID_MENU1 = 1;
	static final int ID_MENU2 = 2;
	static final int ID_MENU3 = 3;
	static final int ID_MENU4 = 4;	

    static final String DEBUG = "TT";
    
    final static int ID_HOMEWORK1  = 1;   
    final static int ID_HOMEWORK2  = 2;  
    final static int ID_HOMEWORK3  = 3;  
    final static int ID_HOMEWORK4  = 4;    
    
    final static int MIDDLE_SCHOOL_1 = 8; //중학교 1학년 요일별 시간표 참조 번호
    final static int MIDDLE_SCHOOL_2 = 8; //중학교 2학년 요일별 시간표 참조 번호
    final static int MIDDLE_SCHOOL_3 = 8; //중학교 3학년 요일별 시간표 참조 번호   

    final static int HIGH_SCHOOL_1   = 9; //고등학교 1학년 요일별 시간표 참조 번호
    final static int HIGH_SCHOOL_2   = 9; //고등학교 2학년 요일별 시간표 참조 번호
    final static int HIGH_SCHOOL_3   = 9; //고등학교 3학년 요일별 시간표 참조 번호  
    
	/**
	 * Process-wide mutable state, reset to these defaults whenever the process restarts.
	 */
	static int MODE_TEMA = 0;    
    
    static String TODAY_YYYYMMDD;
    /**
     * A single mutable list shared by every user of this class.
     */
    static ArrayList<String> imgUrl = new ArrayList<String>();

	static int TT_WEEK_TXT_COLOR = Color.rgb(0, 124, 100); //요일 부분 글자색
	static int TT_TIME_TXT_COLOR = Color.rgb(0, 124, 100); //시간 부분 글자색
	static int TT_TITLEBAR_COLOR = Color.rgb(86, 190, 221); //제목 부분틀 색
	static int TT_TITLEBAR_TEXT_COLOR = Color.rgb(255, 255, 255); //제목 부분의 글자색
	static int TT_INTRO_BAR_COLOR = Color.rgb(191, 242, 227); //인트로 표시 부분 색
	static int TT_INTRO_BAR_TEXT_COLOR = Color.rgb(4, 111, 156); //인트로 표시 부분 글자색	
	static int TT_BACKGROUND_COLOR = Color.rgb(179, 232, 225); //배경색
	static int TT_HOMEWORKCHK_COLOR = Color.rgb(0, 124, 100); //과제 유무 표시 색	
	static int TT_TABLE_BACKGROUND_LINE_COLOR = Color.rgb(245, 254, 253); //테이블 바탕 선 색
	static int TT_SUBJECT_TEXT_COLOR = Color.rgb(4, 111, 156); //시간표 내 과목 글자 색
	static int TT_ISTODAY_COLOR = Color.rgb(0, 89, 91); //오늘 표시 색 
	static int TT_ISTODAY_TEXT_COLOR = Color.rgb(255, 255, 255); //오늘 표시 글자색 
	static int TT_SELECT_COLOR = Color.rgb(0, 131, 127); //touch effect 색	
	static int TT_SELECT_TEXT_COLOR = Color.rgb(255, 255, 255); //touch effect 후 글자색
	static int TT_INSERT_COLOR = Color.rgb(255, 0, 0); //금일 행사 표시 색
	static int TT_INSERT_TEXT_COLOR = Color.rgb(255, 255, 255); //금일 행사 표시 글자색		
	static int TT_INUSESUBJECT_COLOR = Color.rgb(255, 241, 119); //사용 중 과목색
	static int TT_INUSESUBJECT_TEXT_COLOR = Color.rgb(255, 255, 255); //사용 중 과목색 글자색
	static int TT_NOTUSESUBJECT_COLOR = Color.GRAY; //미사용 과목색
	static int TT_NOTUSESUBJECT_TEXT_COLOR = Color.BLACK; //미사용 과목색 글자색	
	static int TT_SELECTED_TIMETABLE_COLOR = Color.rgb(86, 190, 221); //선택된 시간표 글자색
	static int TT_SELECTED_SUBJECT_COLOR = Color.rgb(255, 255, 255); //선택된 교과목 글자색	
	static int TT_CHART_TEXT_COLOR = Color.rgb(0, 89, 91); //차트 시간 속성 표시 글자 색
	static int TT_CHART_BACKGROUND_COLOR = Color.rgb(233, 243, 243); //차트 바탕색
	
	/**
	 * Set by Activity01.onCreate and 0 until then. MY_WINDOW_HIGHT always holds the longer screen
	 * side.
	 */
	static int MY_WINDOW_WIDTH = 0;
	static int MY_WINDOW_HIGHT = 0;
	static int MY_DENSITY_DPI = 0;
	
	/**
	 * Empty until a key is set at runtime. Activity03 decrypts entries with this value when ISSE
	 * is not "YES".
	 */
	static String MASTER_KEY = "";
	/**
	 * Flags hold the strings "YES" or "NO" and are checked with equals, so any other value counts
	 * as not "YES".
	 */
	static String ISOK = "NO";
	/**
	 * When "YES", Activity03 shows the extras without decrypting and deletes from the spare table.
	 */
	static String ISSE = "NO";
}

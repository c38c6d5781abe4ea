import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

public class closed extends PApplet {

	Wanderer[] wanderer= new Wanderer[10];//this is for wondering agent. 合群ver 大家一起行動

	PFont f;//for text font

	
	float easing = 0.05f;
	float offset =0.0f;

	PImage Donkey;//for donkey
	PImage bg;//for back ground
	PImage Gate;// for gate image
	PImage Door;//for door image
	float headX =40;//donkey head x
	float headY =30;//donkey head y
	float hipX; // donkey hip x
	float hipY; // donkey hip y
	float len = 20.0f;//just  the leg length
	float torsolength = 55.0f;//this is for the donkey bone
	float a1; // donkey left upper leg angle
	float a2; // donkey left lower leg angle
	float a3;//donkey right upper leg angle
	float a4;//donkey right lower leg angle
	float speed; // phase of the walking cycle

    /**
     * Outside the Processing editor, size() must be called here, not in setup().
     */
    public void settings() { size(800, 640);}

	public void setup(){
		background(255);
		Donkey=loadImage("donkey.png");
		bg=loadImage("supreme.jpg");
		Gate=loadImage("Gate.jpg");
		Door= loadImage("Door.jpg");
		
		//multi behaviours 合群行為
		for(int i =0; i<wanderer.length;i++){
			wanderer[i]= new Wanderer(random(width),random(height));
					}
		
				}

	public PImage Display(){
		tint( 255, 160);// semi-transparent gate
		image(Gate,offset, height/1.5f,Gate.width,Gate.height);// x asis, y axis , width, height 

		return Gate;
		
	}
	public String Closed(){
		f= createFont("Arial Rounded MT Bold",45);
		textFont(f);
		//draw the string in red
		fill(255, 0, 0);
	   text("CLOSED", 220, 500); //text(string. offset x axis.offset y axis)
	   return "CLOSED";
}

	public void draw(){
		background(bg);
		hipX =headX;
		hipY =  headY+ torsolength;

		
		Display(); //gate
		// This tint also applies to the donkey images drawn later.
		tint( 255, 250);//door
		image(Door,190,350);
		
		
	Closed();

		int margin=100;
		// Everything drawn after this, donkey images included, is offset by (100, 500).
		translate(margin*1,margin*5);
		
		strokeWeight(20);
		stroke(195,149,130,240);
		/***********DOnkey skeleton**********/
		line(headX, headY+20, hipX, hipY);// body
		line(headX, headY+20, headX+35, headY );// left hand
		line(headX, headY+20, headX-35, headY );// right hand
		
		
		/*************leg calculation for angle ****************/
		a1 = sin(speed); //donkey left upper leg angle
		a2 = sin(speed-0.4f)-0.3f;// donkey left lower leg angle
		// Since sin(PI+s) = -sin(s), the right leg swings opposite the left.
		a3 = sin(PI+speed); //donkey right upper leg angle
		a4 = sin(PI+speed-0.4f)-0.3f; // donkey right lower leg angle
		
		
		/***************leg calculation for position**************/
		// formular sin(angle )*length + position
		float leftKneeX= hipX + sin(a1) * len;// left knee
	   float leftKneeY = hipY + cos(a1) * len;
		
		float rightKneeX= hipX + sin(a3) * len;
	   float rightKneeY= hipY + cos(a3) * len;
		
		float leftAnkleX= leftKneeX + sin(a2) * len;
	   float leftAnkleY= leftKneeY + cos(a2) * len;

		float rightAnkleX= rightKneeX + sin(a4) * len;
	   float rightAnkleY= rightKneeY + cos(a4) * len;
		
	
			
		/* 以下是個腳*/
		line(hipX, hipY, leftKneeX, leftKneeY);//left leg 上半身(width)
		line(leftKneeX, leftKneeY, leftAnkleX, leftAnkleY);//left leg structure 下半身

		
		line(hipX, hipY, rightKneeX, rightKneeY);//right leg 上半身(width)
		line(rightKneeX, rightKneeY,rightAnkleX, rightAnkleY);//right leg structure
		
		
		if (headX !=width && headY != height){ //until the head hits the canvas edge, keep walking
			speed+=0.1f;// 軌道
			headX+=1 ;// keep jump right
			// This averages +0.05 per frame, a slow downward drift.
			headY+=random(-0.1f,0.2f );}// this is for climb onto wall  
			
		else{ //these value is for donky reborn
		headX=30;
		headY=20;
			
		}
		image(Donkey,headX-25,headY-43, Donkey.width/3.1f,Donkey.height/3.1f);//donkey
		
		for(int i=0; i <wanderer.length; i++){
			wanderer[i].stayInsideCanvas();//wrap around the canvas
			wanderer[i].move();//random walk step
			
			image(Donkey,wanderer[i].getheadX()	,wanderer[i].getheadY() ,Donkey.width/3.1f,Donkey.height/3.1f);//queue donkey		
		}

} 
	
 // this class is for multi behaviours 合群行為 
		class Wanderer{

			float x,y;
			float wander_theta, wander_radius;
			float max_wander_offset =0.3f;// max random turn per frame
			float max_wander_radius =3.5f;
			Wanderer(float _x,float _y){
				
				//the herd moves the donkey's own head, not x,y: 大家一起行動
				headX= _x;
				headY= _y;
			wander_theta =random(TWO_PI);
			wander_radius=random(max_wander_radius);
			
			}
			
			public void stayInsideCanvas(){
				// Java % keeps the sign of the left operand, so a negative head stays negative;
				// the result lies between -width and width.
				headX %= width;
				headY %= height;
			}
			public void move(){
				
				float wander_offset =random(-max_wander_offset, max_wander_offset);//random turn, left or right
				wander_theta=wander_theta + wander_offset;
				// Each step moves one pixel along the heading, so every wanderer pushes the shared
				// head by up to one pixel per frame.
				headX= headX+cos(wander_theta);
				headY= headY+sin(wander_theta);
			}
			
			public float getheadX(){
				// The -25 and -43 match the offsets at the donkey image draw, so the herd images
				// anchor the same way.
				return headX-25;
			}
			public float getheadY(){		
			return headY-43;
		
			}
					
		}
		/*********************************Main*****************************/
	    public static void main(String[] passedArgs) {
	        String[] appletArgs = new String[] { "closed" };
	        if (passedArgs != null) {
	            PApplet.main(concat(appletArgs, passedArgs));
	        } else {
	            PApplet.main(appletArgs);
	        }
	    }
	}
